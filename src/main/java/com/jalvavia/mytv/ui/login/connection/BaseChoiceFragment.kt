package com.jalvavia.mytv.ui.login.connection

import androidx.fragment.app.Fragment
import com.jalvavia.tvmanager.data.Profile
import navigation.navigate
import state.ProfileStateSource

/**
 * A choice between two ways on from a picked portal (nothing in this flavour opens one): the
 * picked portal is saved as the active profile, then the screen goes to the first or the second
 * choice, or to a message about the portal.
 */
abstract class BaseChoiceFragment : Fragment() {
    /** The address of the picked portal. */
    var selectedProfile: String? = null

    abstract fun getMessageResId(): Int

    abstract fun firstChoiceActionId(): Int

    abstract fun secondChoiceActionId(): Int

    fun savePortalUrl() = ProfileStateSource(requireContext()).setActive(Profile(url = selectedProfile))

    companion object {
        /** The picked portal is saved and the first choice taken. */
        @JvmStatic
        fun confirmSelection(fragment: BaseChoiceFragment) {
            fragment.savePortalUrl()
            fragment.navigate(fragment.firstChoiceActionId())
        }
    }
}
