/*
 * Logs in at once with the profile stored as JSON under the "portalUrl" preference, and sends the
 * user back to login when they leave. On view creation the stored profile is decoded, and its url
 * is passed to the view model's login. The result is then observed for the life of the view. A
 * back press rewrites that same preference with auto login off, so later launches do not repeat
 * the automatic attempt.
 */
package com.jalvavia.mytv.ui.loading

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import com.fourk.general.R
import com.google.android.material.snackbar.Snackbar
import com.jalvavia.extension.asLiveData
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPrefs
import com.jalvavia.stalker.viewmodel.StalkerLoginVM
import com.jalvavia.tvmanager.data.Profile
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentDirectLoadingBinding
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import navigation.navigate
import observers.ProfileObserver

@AndroidEntryPoint
class DirectLoading : Hilt_DirectLoading<FragmentDirectLoadingBinding>(R.layout.fragment_direct_loading) {
    private val viewModel: StalkerLoginVM by viewModels()
    private val viewCache = mutableMapOf<Any, Any?>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val profile = json.decodeFromString<Profile>(
            requireContext().sharedPrefs().getString("portalUrl", "")!!
        )
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so
        // ProfileObserver gets no result after onDestroyView.
        viewModel.login(profile.url.toString()).asLiveData().observe(viewLifecycleOwner, ProfileObserver(0, this))
    }

    override fun handleBackPressed(callback: OnBackPressedCallback) {
        super.handleBackPressed(callback)
        val parsed = json.decodeFromString<Profile>(
            requireContext().sharedPrefs().getString("portalUrl", "")!!
        )
        // Only autoLogin changes; the rest of the profile is encoded back under the same key.
        parsed.autoLogin = false
        val preferences = requireContext().sharedPrefs()
        val encoded = json.encodeToString(parsed)
        val editor = preferences.edit()
        editor.putString("portalUrl", encoded)
        // apply writes in the background, so the back press is not blocked on disk.
        editor.apply()
        Snackbar.make(requireView(), "Your portal can't login! Please check your portal's info", Snackbar.LENGTH_LONG).show()
        navigate(navRes = R.id.action_directLoading_to_loginFragment)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }
}
