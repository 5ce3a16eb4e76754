/*
 * Drives CategoryVM and ChannelVM against a StubPortal started for each test, with the logged-in
 * profile stored in shared preferences under "portalUrl" first. Each helper builds a new view
 * model on a new TvDatabase and takes only the first emission of its flow. So every assertion
 * reads what earlier calls stored, not state kept inside one view model.
 */
package com.jalvavia.mytv.ui.tv

import android.app.Application
import category.CategoryItem
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPrefs
import com.jalvavia.mytv.ui.tv.viewmodel.ChannelVM
import com.jalvavia.stalker.api.StalkerClient
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.db.TvDatabase
import com.jalvavia.tvmanager.viewmodel.category.CategoryVM
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import portal.StubPortal

/** The TV view models against the stand-in portal; what the user changes is there for new view models. */
@RunWith(RobolectricTestRunner::class)
class TvViewModelsTest {
    private lateinit var portal: StubPortal
    private val app: Application = RuntimeEnvironment.getApplication()
    private val client = StalkerClient()
    private lateinit var profile: Profile

    @Before
    fun start() {
        portal = StubPortal.start(0, null)
        // copy(id = 1) gives the profile the id that matches the "1" passed to getCategories by
        // tv() and carried by the local category added below.
        profile = client.login(portal.url(), portal.knownMac()).copy(id = 1)
        app.sharedPrefs().edit().putString("portalUrl", json.encodeToString(Profile.serializer(), profile)).commit()
    }

    @After
    fun stop() = portal.stop()

    private fun categoryVM() = CategoryVM(app, TvDatabase(app), client)
    private fun channelVM() = ChannelVM(app, TvDatabase(app), client)
    private fun tv(includeHidden: Boolean = false) = runBlocking { categoryVM().getCategories("1", CategoryType.TV, includeHidden).first() }
    private fun channels(category: CategoryItem) = runBlocking { channelVM().getChannels(category).first() }

    @Test
    fun categoriesChannelsAndUserChanges() {
        // Destructuring takes the first two categories, which the next assertion shows are News
        // and Sports.
        val (news, sports) = tv()
        assertEquals(listOf("News", "Sports", "Late Night"), tv().map { it.name })
        assertEquals(listOf("101", "102", "103"), channels(news).map { it.id })

        // favourite added to a local category, then removed
        categoryVM().addCategory(profile, CategoryItem(null, "1", null, "Mine", type = CategoryType.TV, isLocal = true))
        // The new local category is expected to come after the three downloaded ones, so last()
        // picks it.
        val mine = tv().last()
        val golf = channels(sports).last()
        channelVM().addChannelToCategory(profile, mine, golf)
        assertEquals(listOf("205"), channels(mine).map { it.id })
        // Adding a channel to the local category is expected to mark the same channel as a
        // favourite in its own category.
        assertEquals(true, channels(sports).last().isFavorite)
        channelVM().removeFavorite(golf)
        assertEquals(emptyList<String>(), channels(mine).map { it.id })

        // lock, hide and positions, read by new view models
        channelVM().setLocked(true, channels(news)[0])
        categoryVM().toggleLock(news)
        categoryVM().toggleHidden(sports)
        // Positions are saved from fresh reads. Categories are read before reversal as News,
        // Sports, Late Night, Mine, so the saved order is Mine, Late Night, Sports, News.
        channelVM().savePositions(profile, news, channels(news).reversed())
        runBlocking { categoryVM().savePositions(tv().reversed()) }
        // With that order and Sports hidden, tv() without hidden ones gives Mine, Late Night,
        // News.
        assertEquals(listOf("Mine", "Late Night", "News"), tv().map { it.name })
        // Reversed, the flags read News, Late Night, Mine; only News had its lock toggled.
        assertEquals(listOf(true, false, false), tv().map { it.locked }.reversed())
        assertEquals(listOf("Sports"), tv(true).filter { it.hidden == true }.map { it.name })
        // Channels saved reversed: 101, 102, 103 becomes 103, 102, 101, so the channel locked
        // above, 101, is now last.
        assertEquals(listOf("103", "102", "101"), channels(news).map { it.id })
        assertEquals(true, channels(news).last().locked)
    }
}
