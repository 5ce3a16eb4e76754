/*
 * Drives the login-side screens through a full app start under Robolectric, with one AppRun per
 * test that the @After method stops. Each test sets up its AppRun differently (stored = false, an
 * androidId, or a MAC prefix committed to shared preferences before start), waits for the screen
 * it needs, then acts through clicks or key events. It then checks views, toasts, the navigation
 * back stack and the repository's active state. The run field is lateinit because those options
 * differ from test to test, so every test must assign it before stop runs.
 */
package com.jalvavia.mytv.ui.login

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import com.fourk.general.R
import com.jalvavia.customview.smartlistview.SmartListView
import com.jalvavia.extension.sharedPrefs
import com.jalvavia.mytv.AppRun
import com.jalvavia.mytv.ui.exit.SimpleExitDialog
import com.jalvavia.mytv.ui.tv.TvFragment
import databinding.SettingsBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The login screens (login, FourKNl, MAC prefix list, simple exit), run from the app's start. */
@RunWith(RobolectricTestRunner::class)
class LoginScreensTest {
    /**
     * Assigned by each test, because the AppRun constructor options differ per test.
     */
    private lateinit var run: AppRun

    /**
     * Runs after every test, whether its assertions passed or not, so each test's run is stopped.
     */
    @After
    fun stop() = run.stop()

    /**
     * The LoginFragment lives in the NavHostFragment's child fragment manager, not the activity's,
     * so it is found through the primary navigation host; last() takes the newest one present and
     * throws NoSuchElementException when none is.
     */
    private fun loginScreen() = (run.activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment)
        .childFragmentManager.fragments.filterIsInstance<LoginFragment>().last()

    /**
     * Reads a TextView's text by id as a String; the !! fails the test with a NullPointerException
     * when the view has no such child.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun loginHidesItsControlsAndForwardsToFourKNl() {
        run = AppRun(stored = false).start()
        // With stored = false the start is expected to land on the FourKNl screen rather than TV.
        run.waitFor(FourKNlFragment::class.java)
        // The login fragment is still on the back stack beneath FourKNl, so its binding can be
        // read; the cast fails if the binding is of another type.
        val binding = loginScreen().binding as SettingsBinding
        // Each of these eight controls must be hidden.
        listOf(binding.header, binding.addPortal, binding.code, binding.backup, binding.web, binding.profileList,
            binding.appVersion, binding.stalkerIdSetting).forEach { assertEquals(View.GONE, it.visibility) }
        assertEquals("Version: 1.0", binding.appVersion.text.toString())
        // The code and providerCode clicks must show the same toast text; reset clears the latest
        // toast between them, so the second check cannot pass on the first click's toast.
        binding.code.performClick()
        assertEquals("تماس با پشتیبانی:\n000-00000000", ShadowToast.getTextOfLatestToast())
        ShadowToast.reset()
        binding.providerCode.performClick()
        assertEquals("تماس با پشتیبانی:\n000-00000000", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun loginWithAnActivePortalGoesBackToTv() {
        // The default AppRun is expected to reach the TV screen directly.
        run = AppRun().start()
        val tv = run.waitFor(TvFragment::class.java)
        // Looks the exit dialog up again on every call, because it shows only after some back
        // presses and is null until then.
        val exit = { tv.childFragmentManager.findFragmentByTag("exit") as DialogFragment? }
        // Back closes the TV screen's open parts one by one, then opens its exit menu.
        repeat(5) { if (exit() == null) run.key(KeyEvent.KEYCODE_BACK).also { run.idle(300) } }
        exit()!!.requireView().findViewById<View>(R.id.login)!!.performClick()
        // A new TvFragment instance, not the one shown before, must end up on top, hence the !==
        // check.
        assertTrue(run.until { run.top is TvFragment && run.top !== tv })
        val host = run.activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        // getBackStackEntry throws IllegalArgumentException when the destination is not on the
        // stack, so this also proves that login stays below the new TV screen.
        assertEquals(R.id.loginFragment, host.navController.getBackStackEntry(R.id.loginFragment).destination.id)
    }

    @Test
    fun fourKNlShowsTheDeviceAndARefusedMacStays() {
        // With androidId "654321" the expected MAC is the default prefix 00:1A:79 followed by that
        // id in pairs: 65:43:21.
        run = AppRun(androidId = "654321").start()
        val screen = run.waitFor(FourKNlFragment::class.java).requireView()
        assertEquals("MAC: 00:1A:79:65:43:21", screen.text(R.id.stalker_mac))
        assertEquals("Version: 1.0", screen.text(R.id.app_version))
        assertEquals("The portal refused this device", screen.text(R.id.text_message))
        // Connect is refused for this device: the message must then contain the MAC, the screen
        // must still be FourKNl after 500 ms, and the active state must not have an active portal.
        screen.findViewById<View>(R.id.connect)!!.performClick()
        assertTrue(run.until { screen.text(R.id.text_message).contains("00:1A:79:65:43:21") })
        run.idle(500)
        assertTrue(run.top is FourKNlFragment)
        // Compared through assertEquals with false, so a null hasActivePortal fails too.
        assertEquals(false, run.repository.stateSource.active()!!.hasActivePortal)
    }

    @Test
    fun pickedMacPrefixIsTheOneConnectLogsInWith() {
        run = AppRun()
        // Written and committed before start, so the stored prefix is already in place when the
        // app launches.
        run.app.sharedPrefs().edit().putString("macPrefix", "00:2A:79").commit()
        run.start()
        run.waitFor(FourKNlFragment::class.java).requireView().findViewById<View>(R.id.stalker_id_setting)!!.performClick()
        val list = run.waitFor(LoginSettingFragment::class.java).requireView().findViewById<SmartListView>(R.id.stalker_prefix_list)!!
        // All five prefixes must be listed in this order, the stored 00:2A:79 among them; each
        // row's text is read from the first child of the adapter's row view.
        assertEquals(listOf("00:1A:79", "00:1A:78", "00:2A:79", "00:2A:01", "10:27:BE"),
            (0 until list.adapter.count).map { (list.adapter.getView(it, null, list) as ViewGroup).getChildAt(0).let { row -> (row as TextView).text.toString() } })
        // Picking position 0 (00:1A:79) replaces the stored prefix; the FourKNl screen must show
        // it with the device part 12:34:56, and connect must log in with that same MAC.
        list.performItemClick(null, 0, 0)
        val screen = run.waitFor(FourKNlFragment::class.java).requireView()
        assertEquals("MAC: 00:1A:79:12:34:56", screen.text(R.id.stalker_mac))
        screen.findViewById<View>(R.id.connect)!!.performClick()
        run.waitFor(TvFragment::class.java)
        val active = run.repository.stateSource.active()!!
        assertEquals("00:1A:79:12:34:56", active.mac)
        // hasActivePortal is compared with == true, so a null value counts as false.
        assertTrue(active.autoLogin && active.hasActivePortal == true)
    }

    @Test
    fun backOpensTheSimpleExitDialogWhoseCancelClosesAndConfirmEnds() {
        run = AppRun(stored = false).start()
        run.waitFor(FourKNlFragment::class.java)
        // Back on FourKNl is expected to open the simple exit dialog rather than leave.
        run.key(KeyEvent.KEYCODE_BACK)
        run.waitFor(SimpleExitDialog::class.java).requireView().findViewById<View>(R.id.cancel)!!.performClick()
        assertTrue(run.until { run.top !is SimpleExitDialog })
        // Cancel must close the dialog without putting the activity into finishing.
        assertFalse(run.activity.isFinishing)
        run.key(KeyEvent.KEYCODE_BACK)
        run.waitFor(SimpleExitDialog::class.java).requireView().findViewById<View>(R.id.exit)!!.performClick()
        // Exit must end the activity.
        assertTrue(run.until { run.activity.isFinishing })
    }
}
