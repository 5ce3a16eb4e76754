/*
 * Runs StalkerLoginVM.login with a chosen Android id in secure settings and collects every
 * emission of its flow. The test expects LOADING and then SUCCESS or ERROR. The active profile and
 * the stored profiles are checked through the ProfileRepository shared by both logins.
 */
package com.jalvavia.stalker.viewmodel

import android.provider.Settings
import com.jalvavia.mytv.ui.login.viewmodel.ProfileRepository
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import portal.StubPortal
import resource.Resource

/** Log-in with the device MAC against the stand-in portal: the known MAC, then an unknown one. */
@RunWith(RobolectricTestRunner::class)
class StalkerLoginVMTest {
    private val portal = StubPortal.start(0, null)
    private val app = RuntimeEnvironment.getApplication()
    private val repository = ProfileRepository(app)

    @After
    fun stop() = portal.stop()

    private fun loginAs(androidId: String): List<Resource<*>> {
        // The Android id is what changes between logins; the test expects 123456 to give the MAC
        // 00:1A:79:12:34:56.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, androidId)
        return runBlocking { StalkerLoginVM(app, repository).login(portal.url()).toList() }
    }

    @Test
    fun knownMacLogsInAndBecomesActive() {
        // Destructuring needs at least two emissions: the loading one and the result.
        val (loading, done) = loginAs("123456")
        assertEquals(Resource.Status.LOADING, loading.status)
        assertEquals(Resource.Status.SUCCESS, done.status)
        val active = repository.stateSource.active()!!
        assertEquals(listOf("00:1A:79:12:34:56", "demo", "2027-01-01", true),
            listOf(active.mac, active.username, active.expireDate, active.hasActivePortal))
        assertEquals(listOf(active), repository.database.profileDao.getAll())
    }

    @Test
    fun unknownMacIsRefused() {
        // Logging in first leaves an active profile. After the refused login it stays active, with
        // hasActivePortal false.
        loginAs("123456")
        val (_, done) = loginAs("654321")
        assertEquals(Resource.Status.ERROR, done.status)
        assertEquals(false, repository.stateSource.active()!!.hasActivePortal)
    }
}
