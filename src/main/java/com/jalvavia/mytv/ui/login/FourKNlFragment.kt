package com.jalvavia.mytv.ui.login

import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.fourk.general.R
import com.jalvavia.device.viewmodel.DeviceVM
import com.jalvavia.mytv.ui.login.viewmodel.ProfileVM
import com.jalvavia.stalker.viewmodel.StalkerLoginVM
import com.jalvavia.tvmanager.data.Profile
import dagger.hilt.android.AndroidEntryPoint
import databinding.StalkerLoginBinding
import kotlinx.coroutines.CoroutineScope
import navigation.navigate
import resource.Resource

/**
 * The FOURK_NL log-in: shows the device MAC, a message and the app version. Connect logs in to the
 * active profile's portal with the device MAC ([ProfileClickListener] kind 0) and goes on to the
 * loading screen; a refused MAC shows the portal's message and stays. The id setting opens the MAC
 * prefix list. A profile marked for auto login goes to the direct loading screen at once.
 */
@AndroidEntryPoint
class FourKNlFragment : Hilt_FourKNlFragment<StalkerLoginBinding>(R.layout.fragment_four_k_nl) {
    private val deviceViewModel: DeviceVM by activityViewModels()
    private val profileViewModel: ProfileVM by activityViewModels()
    private val loginViewModel: StalkerLoginVM by viewModels()

    val viewScope: CoroutineScope get() = viewLifecycleOwner.lifecycleScope

    private val message get() = binding?.root?.findViewById<TextView>(R.id.text_message)

    override fun onViewBound() {
        val dbProfile = profileViewModel.profileRepository.stateSource.active() ?: Profile()
        binding!!.titleText.text = "Version: ${deviceViewModel.deviceInfo.versionName}"
        binding!!.subtitleText.text = "MAC: ${deviceViewModel.mac}"
        message?.text = if (dbProfile.hasActivePortal == false) "The portal refused this device" else "Connect to log in"
        binding!!.primaryButton.setOnClickListener(ProfileClickListener(this, dbProfile, 0))
        binding!!.secondaryButton.setOnClickListener { navigate(R.id.action_fourKNlFragment_to_loginSettingFragment) }
        if (dbProfile.autoLogin) navigate(R.id.directLoading)
    }

    /** The log-in of [dbProfile]: it becomes the active profile, to be logged in again on start. */
    fun connect(dbProfile: Profile): suspend CoroutineScope.() -> Unit = {
        loginViewModel.login(dbProfile.url.toString()).collect { result ->
            when (result.status) {
                Resource.Status.LOADING -> message?.text = "Connecting…"
                Resource.Status.ERROR -> message?.text = result.message
                Resource.Status.SUCCESS -> {
                    profileViewModel.profileRepository.stateSource.setActive(result.data!!.copy(autoLogin = true))
                    navigate(R.id.loadingFragment)
                }
            }
        }
    }
}
