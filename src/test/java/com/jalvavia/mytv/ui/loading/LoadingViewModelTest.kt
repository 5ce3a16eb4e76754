package com.jalvavia.mytv.ui.loading

import android.provider.Settings
import com.fourk.general.R
import com.jalvavia.mytv.ui.loading.viewmodel.LoadingViewModel
import com.jalvavia.mytv.ui.login.viewmodel.ProfileRepository
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Profile
import contracts.LoadingAction
import contracts.LoadingEffect
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import portal.StubPortal

/** The start-up load's steps and its login-or-TV decision, against the stand-in portal. */
@RunWith(RobolectricTestRunner::class)
class LoadingViewModelTest {
    private val portal = StubPortal.start(0, null)
    private val app = RuntimeEnvironment.getApplication()
    private val repository = ProfileRepository(app)

    @After
    fun stop() = portal.stop()

    /** The effects of loading [profile] with the device's Android id [androidId], up to the route. */
    @OptIn(DelicateCoroutinesApi::class)
    private fun load(profile: Profile, androidId: String = "123456"): List<LoadingEffect> {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, androidId)
        val vm = LoadingViewModel(app, repository)
        val effects = mutableListOf<LoadingEffect>()
        GlobalScope.launch(Dispatchers.Unconfined) { vm.effect.collect { effects += it } }
        vm.send(LoadingAction.LoadProfile(profile))
        vm.send(LoadingAction.Start)
        val end = System.currentTimeMillis() + 10_000
        while (effects.none { it is LoadingEffect.NavigateToTv || it is LoadingEffect.NavigateToLogin } && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        return effects
    }

    private fun texts(vararg ids: Int) = ids.map { LoadingEffect.SetText(app.getString(it)) }

    @Test
    fun knownMacReportsEachStepAndGoesToTv() {
        val effects = load(Profile(url = portal.url()))
        assertEquals(texts(R.string.loading_try_to_login, R.string.loading_succes_to_login,
            R.string.loading_tv_categories_downloading, R.string.loading_tv_categories_downloaded,
            R.string.loading_tv_channels_downloading, R.string.loading_tv_channels_checking,
            R.string.loading_tv_channels_downloaded, R.string.loading_movie_categories_downloaded,
            R.string.loading_movie_categories_downloaded, R.string.loading_series_categories_downloading,
            R.string.loading_series_categories_downloaded) + LoadingEffect.NavigateToTv, effects)
        val id = repository.stateSource.active()!!.id.toString()
        val categories = repository.database.categoryDao
        assertEquals(listOf("News", "Sports", "Late Night"), categories.getCategories(id, CategoryType.TV, true).map { it.name })
        assertEquals(5, repository.database.channelDao.getChannels(id, "2").size)
        assertEquals(1, repository.database.channelDao.getChannels(id, "3").size)
        assertEquals(true, categories.getCategories(id, CategoryType.MOVIE, true).isNotEmpty())
        assertEquals(true, categories.getCategories(id, CategoryType.SERIES, true).isNotEmpty())
    }

    @Test
    fun refusedMacShowsTheFailureAndGoesToLogin() {
        val fail = app.getString(R.string.loading_fail_to_login)
        val effects = load(Profile(url = portal.url()), androidId = "654321")
        assertEquals(texts(R.string.loading_try_to_login), effects.take(1))
        assertEquals(listOf(LoadingEffect.SetText(fail), LoadingEffect.ShowMessage(fail), LoadingEffect.NavigateToLogin),
            effects.takeLast(3))
    }

    @Test
    fun noPortalGoesToLogin() = assertEquals(listOf(LoadingEffect.NavigateToLogin), load(Profile()))
}
