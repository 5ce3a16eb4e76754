package com.jalvavia.mytv.ui.loading

import androidx.fragment.app.viewModels
import com.jalvavia.mytv.ui.loading.viewmodel.LoadingViewModel
import dagger.hilt.android.AndroidEntryPoint

/** The start screen (nav destination loadingFragment): loads the stored profile and routes on. */
@AndroidEntryPoint
class LoadingFragment : BaseLoadingFragment() {
    override val viewModel: LoadingViewModel by viewModels()

    /** The step texts reach the screen as SetText effects; the state itself needs no drawing. */
    override fun handleState(state: Any?) {
    }
}
