/*
 * Shared login-screen logic. Subclasses supply the UI hooks and the server type; the base class
 * wires the buttons, builds two showcase highlights and observes the active portal from the
 * activity-scoped ProfileVM. After the view is created it checks the saved profile in shared
 * preferences and, if that profile has an active portal, calls navigateToHome and moves on to the
 * TV fragment. Picking a profile makes it active and opens the loading fragment, a back press
 * opens an exit dialog and each key press refreshes the UI.
 */
package com.jalvavia.mytv.ui.login

import android.annotation.SuppressLint
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import com.fourk.general.R
import com.jalvavia.base.BaseFragment
import com.jalvavia.device.viewmodel.DeviceVM
import com.jalvavia.extension.asLiveData
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPrefs
import com.jalvavia.mytv.manage.ServerType
import com.jalvavia.mytv.ui.exit.SimpleExitDialog
import com.jalvavia.mytv.ui.login.viewmodel.ProfileVM
import com.jalvavia.tvmanager.data.Profile
import adapter.HorizontalProfileAdapter
import adapter.ProfileAdapter
import androidx.core.content.ContextCompat
import databinding.SettingsBinding
import device.DeviceInfo
import events.KeyDownEvent
import java.util.LinkedList
import timber.log.Timber
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.FocusShape
import showcase.ShowcaseAnimations
import showcase.ShowcaseConfig
import state.ProfileStateSource
import targets.ViewTarget
import navigation.FragmentUtils

/**
 * The view, back-press and key hooks are final, so subclasses change behaviour only through the
 * abstract methods.
 */
abstract class BaseLoginFragment :
    BaseFragment<SettingsBinding>(R.layout.fragment_login) {
    lateinit var horizontalProfileAdapter: HorizontalProfileAdapter
    lateinit var profileAdapter: ProfileAdapter
    /**
     * When getServerType returns STALKER, this must be assigned before the view is built, or
     * reading it throws UninitializedPropertyAccessException.
     */
    lateinit var stalkerMac: String
    /**
     * This is read from the activity-scoped DeviceVM on every access, not cached.
     */
    val deviceInfo: DeviceInfo get() = deviceViewModel.deviceInfo
    abstract fun refreshUi()

    abstract fun getListViewType(): ListViewType


    abstract fun onDeviceReady()


    abstract fun onPortalChecked()

    abstract fun onLoginFailed()

    abstract fun navigateToHome()

    abstract fun showLoadingState()

    abstract fun hideLoadingState()

    /** Gets the screen ready for a log-in. */
    fun prepareLogin() = showLoadingState()

    /** A saved profile picked from the list or the grid becomes the active one and is loaded. */
    fun selectProfile(profile: Profile) {
        // The profile is marked active before the navigation, so the loading screen can find it in
        // the state source.
        profileViewModel.profileRepository.stateSource.setActive(profile)
        FragmentUtils.navigate(this, R.id.loadingFragment)
    }

    /**
     * Both view models are scoped to the activity and are shared with the other fragments of that
     * activity.
     */
    val profileViewModel: ProfileVM by activityViewModels()
    val deviceViewModel: DeviceVM by activityViewModels()

    abstract fun getServerType(): ServerType


    lateinit var codeShowcase: FancyShowCaseView
    lateinit var backupShowcase: FancyShowCaseView

    /**
     * This runs when the fragment object is constructed, before any view or context exists.
     */
    init {
        LoginCountdownTimer().start()
    }

    @SuppressLint("SetTextI18n")
    final override fun onCreateViewExtra() {
        binding.appVersion.text = "Version: ${deviceInfo.versionName}"
        (profileViewModel.profileRepository.stateSource as ProfileStateSource).activePortal()
            .asLiveData().observe(viewLifecycleOwner) {
                // This runs for each active-portal value emitted while the view lifecycle is
                // started. The cast above throws ClassCastException if the state source is of
                // another type.
                onPortalChecked()
            }

        binding.addPortal.setOnClickListener {

        }

        binding.web.setOnClickListener {
        }
        binding.code.setOnClickListener {
            // Both code buttons show the same short toast with a fixed contact text.
            Toast.makeText(requireContext(), "تماس با پشتیبانی:\n000-00000000", Toast.LENGTH_SHORT).show()
        }
        binding.providerCode.setOnClickListener {
            Toast.makeText(requireContext(), "تماس با پشتیبانی:\n000-00000000", Toast.LENGTH_SHORT).show()
        }
        binding.backup.setOnClickListener {
        }
        // The subclass refreshes its UI after every listener is set and before the showcases are
        // built.
        refreshUi()

        // Showcase highlights for the code and backup buttons
        val codeActivity = requireActivity()
        // Both highlights use alpha 0.2, a rounded-rectangle focus, no enter animation and the tag
        // spanned. Only the backup highlight also sets a background color.
        val codeConfig = ShowcaseConfig(0)
        val codeAnimations = ShowcaseAnimations(0)
        codeConfig.targetView = ViewTarget(binding.code)
        codeConfig.withEnabled = true
        codeConfig.withAlpha = 0.2
        codeConfig.withTag = "spanned"
        codeAnimations.enterAnimation = null
        codeConfig.focusShape = FocusShape.ROUNDED_RECTANGLE
        codeShowcase = FancyShowCaseView(codeActivity, codeConfig, codeAnimations)

        val backupActivity = requireActivity()
        val backupConfig = ShowcaseConfig(0)
        val backupAnimations = ShowcaseAnimations(0)
        backupConfig.targetView = ViewTarget(binding.backup)
        backupConfig.withEnabled = true
        backupConfig.withAlpha = 0.2
        backupConfig.withTag = "spanned"
        backupAnimations.enterAnimation = null
        backupConfig.focusShape = FocusShape.ROUNDED_RECTANGLE
        backupConfig.backgroundColor = ContextCompat.getColor(requireContext(), R.color.material_dynamic_tertiary99)
        backupShowcase = FancyShowCaseView(backupActivity, backupConfig, backupAnimations)


        val showCaseQueue = LinkedList<FancyShowCaseView>().apply {
            add(codeShowcase)
            add(backupShowcase)
        }


        // Only STALKER servers show the device ID. Other types just log the type.
        when (getServerType()) {
            ServerType.STALKER -> {
                binding.stalkerMac.text = "ID: $stalkerMac"
            }
            else -> {
                if (Timber.treeCount() > 0) {
                    Timber.d("ServerType: ${getServerType()}")
                }

            }
        }
        // Skip the login screen when the saved profile already has an active portal
        try {
            // A missing key falls back to the default value. Text that is not a valid Profile, or
            // a null hasActivePortal hitting !!, throws into the catch, so the login screen stays.
            val hasActivePortal =
                json.decodeFromString<Profile>(
                    requireContext().sharedPrefs()
                        .getString("portalUrl", "")!!
                ).hasActivePortal!!
            if (hasActivePortal) {
                // navigateToHome runs before the navigate call.
                navigateToHome()
                FragmentUtils.navigate(this, R.id.tvFragment)
            }
        } catch (e: Exception) {
            // Any exception, not only a parse error, is logged here and otherwise ignored.
            if (Timber.treeCount() > 0) {
                Timber.d("There is no active connection: ${e.message}")
            }
        }
    }

    /**
     * The base handling runs first, then an exit dialog is shown under the tag simpleExit.
     */
    final override fun handleBackPressed(callback: OnBackPressedCallback) {
        super.handleBackPressed(callback)
        SimpleExitDialog().show(
            parentFragmentManager, "simpleExit"
        )
    }

    final override fun onKeyDownEvent(event: KeyDownEvent) {
        super.onKeyDownEvent(event)
        // Each key press is logged when a Timber tree is planted, and then it triggers refreshUi.
        if (Timber.treeCount() > 0) {
            Timber.i(event.toString())
        }
        refreshUi()
    }


}
