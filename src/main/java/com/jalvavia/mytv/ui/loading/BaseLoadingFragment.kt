package com.jalvavia.mytv.ui.loading

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import com.fourk.general.R
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPrefs
import com.jalvavia.mytv.ui.loading.viewmodel.LoadingViewModel
import com.jalvavia.tvmanager.data.Profile
import contracts.LoadingAction
import kotlinx.serialization.decodeFromString

abstract class BaseLoadingFragment : Hilt_BaseLoadingFragment(R.layout.fragment_loading) {

    abstract val viewModel: LoadingViewModel

    private val viewCache = mutableMapOf<Any, Any?>()

    abstract fun handleState(state: Any?)

    final override fun handleBackPressed(callback: OnBackPressedCallback) = viewModel.send(action = LoadingAction.Refresh)

    /**
     * Two coroutines are needed because collect suspends until its flow ends. If both were in one,
     * effects would never be collected after state.
     */
    final override fun onCreateViewExtra() {
        lifecycleScope.launchWhenStarted {
            viewModel.state.collect { handleState(it) }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.effect.collect(StateCollector(fragment = this@BaseLoadingFragment))
        }
    }

    /**
     * The "portalUrl" preference holds Profile JSON, not a bare URL. With none stored, a profile
     * without a portal is loaded, and the view model sends the screen to the login.
     */
    final override fun onPostCreate() {
        super.onPostCreate()
        // Reload the stored profile with auto login turned off
        val profile = json.decodeFromString<Profile>(
            requireContext().sharedPrefs().getString("portalUrl", "{}")!!
        ).run {
            // copy leaves the stored preference untouched. Only the profile sent to the view model
            // has auto login off.
            copy(autoLogin = false)
        }
        viewModel.send(action = LoadingAction.LoadProfile(profile = profile))
        viewModel.send(action = LoadingAction.Start)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing drops cached view references once the view is destroyed.
        viewCache.clear()
    }
}
