/*
 * Each call returns a Loading result with the login-attempt string, looked up through the view
 * model at call time.
 */
package com.jalvavia.mytv.ui.loading.viewmodel

import com.fourk.general.R
import result.LoadingResult

class LoginTryMessage(val viewModel: BaseLoadingViewModel<*, *, *, *, *, *>) : () -> LoadingResult.Loading {
    override fun invoke() = LoadingResult.Loading(viewModel.getString(R.string.loading_try_to_login))
}
