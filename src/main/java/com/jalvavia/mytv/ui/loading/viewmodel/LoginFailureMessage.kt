/*
 * Each call returns an Error result, not a Loading one, carrying the login-failure string looked
 * up through the view model.
 */
package com.jalvavia.mytv.ui.loading.viewmodel

import com.fourk.general.R
import result.LoadingResult

class LoginFailureMessage(val viewModel: BaseLoadingViewModel<*, *, *, *, *, *>) : () -> LoadingResult.Error {
    override fun invoke() = LoadingResult.Error(viewModel.getString(R.string.loading_fail_to_login))
}
