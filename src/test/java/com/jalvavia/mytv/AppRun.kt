package com.jalvavia.mytv

import android.provider.Settings
import android.view.KeyEvent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.jalvavia.mytv.ui.login.viewmodel.ProfileRepository
import com.jalvavia.tvmanager.data.Profile
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import portal.StubPortal

/**
 * Runs the app from its start as a user would, against the stand-in portal: the device's Android
 * id makes the MAC the portal knows ("123456") or not; [stored] stores a profile of that portal
 * before the start. Key presses go to the activity; [waitFor] lets the main looper run until a
 * screen of the given class is on top.
 */
class AppRun(stored: Boolean = true, androidId: String = "123456", profile: (String) -> Profile = { Profile(url = it) }) {
    val portal: StubPortal = StubPortal.start(0, null)
    val app = RuntimeEnvironment.getApplication()
    val repository = ProfileRepository(app)
    lateinit var controller: ActivityController<MainActivity>
    val activity get() = controller.get()

    init {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, androidId)
        if (stored) repository.stateSource.setActive(profile(portal.url()))
    }

    fun start(): AppRun = apply { controller = Robolectric.buildActivity(MainActivity::class.java).setup() }

    fun stop() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        portal.stop()
    }

    /** The screen on top: the shown dialog screen, else the navigation host's current screen. */
    val top: Fragment?
        get() {
            val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
            val shown = host.childFragmentManager.fragments
            return shown.lastOrNull { it is DialogFragment && it.isAdded } ?: shown.lastOrNull()
        }

    /** Runs the main looper (and the portal's answers) until [done] or 15 s; returns [done]. */
    fun until(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            if (done()) return true
            Thread.sleep(10)
        }
        return done()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> waitFor(type: Class<T>): T {
        check(until { type.isInstance(top) }) { "${type.simpleName} not shown; on top: ${top?.javaClass?.name}" }
        return top as T
    }

    fun idle(millis: Long = 200) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS)
        until { true }
    }

    /** Presses [code] on the remote: down then up, through the activity as the system sends it. */
    fun key(code: Int) {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        ShadowLooper.idleMainLooper()
    }
}
