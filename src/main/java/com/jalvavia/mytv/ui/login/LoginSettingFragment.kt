package com.jalvavia.mytv.ui.login

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import app.ui.stalker.StalkerPrefixAdapter
import com.fourk.general.R
import com.jalvavia.base.BaseFragment
import com.jalvavia.device.viewmodel.DeviceVM
import databinding.StalkerPrefixBinding

/**
 * The MAC prefixes the device can log in with (nav destination loginSettingFragment): the picked
 * one is the prefix of the MAC the next log-in uses; then the screen goes back.
 */
class LoginSettingFragment : BaseFragment<StalkerPrefixBinding>(R.layout.fragment_login_setting) {
    private val deviceViewModel: DeviceVM by activityViewModels()

    override fun onCreateViewExtra() {
        val prefixes = deviceViewModel.prefixes
        binding.smartListView.setup(StalkerPrefixAdapter(requireContext(), prefixes), onClick = { position ->
            deviceViewModel.selectPrefix(prefixes[position])
            NavHostFragment.findNavController(this).popBackStack()
        })
    }
}
