/*
 * Each call returns a Loading result carrying the login-success string, looked up through the view
 * model at call time.
 */
package com.jalvavia.mytv.ui.loading.viewmodel

import com.fourk.general.R
import result.LoadingResult

class LoginSuccessMessage(val viewModel: BaseLoadingViewModel<*, *, *, *, *, *>) : () -> LoadingResult.Loading {
    override fun invoke() = LoadingResult.Loading(viewModel.getString(R.string.loading_succes_to_login))
}
