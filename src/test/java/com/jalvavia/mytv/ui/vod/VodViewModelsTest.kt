/*
 * Drives MovieVM, SeriesVM and StalkerSeriesVM against a StubPortal, with the logged-in profile
 * stored in shared preferences as in the TV view model test. Results arrive through LiveData, so
 * await runs the Robolectric main looper and polls until a value passes a condition. After each
 * save, a second view model on a new TvDatabase reads the data back, checking that it outlives the
 * first one.
 */
package com.jalvavia.mytv.ui.vod

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import category.CategoryItem
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPrefs
import com.jalvavia.mytv.ui.movie.viewmodel.MovieVM
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM
import com.jalvavia.mytv.ui.series.viewmodel.StalkerSeriesVM
import com.jalvavia.stalker.api.StalkerClient
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.movie.MovieWatchHistory
import com.jalvavia.tvmanager.data.series.Series
import com.jalvavia.tvmanager.db.TvDatabase
import kotlinx.coroutines.runBlocking
import model.Episode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import portal.StubPortal
import resource.Resource
import seriesdata.Season
import seriesdata.SeriesDetailList

/** The movie and series view models against the stand-in portal. */
@RunWith(RobolectricTestRunner::class)
class VodViewModelsTest {
    private lateinit var portal: StubPortal
    private val app: Application = RuntimeEnvironment.getApplication()
    private val client = StalkerClient()
    private lateinit var profile: Profile

    @Before
    fun start() {
        portal = StubPortal.start(0, null)
        profile = client.login(portal.url(), portal.knownMac()).copy(id = 1)
        app.sharedPrefs().edit().putString("portalUrl", json.encodeToString(Profile.serializer(), profile)).commit()
    }

    @After
    fun stop() = portal.stop()

    /** Runs the main looper until the LiveData holds a value that passes [done]. */
    private fun <T> LiveData<T>.await(done: (T) -> Boolean = { true }): T {
        // await polls every 10 ms for up to 5000 ms. If no value ever passes done, it throws
        // AssertionError instead of hanging.
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            // Idling runs the tasks posted to the main thread, so value reflects them before it is
            // read.
            shadowOf(Looper.getMainLooper()).idle()
            value?.let { if (done(it)) return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value")
    }

    private fun movieVM() = MovieVM(app, TvDatabase(app), client)
    private fun seriesVM() = SeriesVM(app, TvDatabase(app), client)

    @Test
    fun moviePagesSearchAndWatchHistory() {
        val vm = movieVM()
        vm.getRows(profile, portal.url(), CategoryItem("10"), 1)
        // Page 1 is expected to hold four movies.
        assertEquals(listOf("1001", "1002", "1003", "1004"), vm.movies.await().map { it.id })
        vm.getRows(profile, portal.url(), CategoryItem("10"), 2)
        // Page 2 is expected to be appended: the list grows past four, and dropping the first four
        // leaves 1005 and 1006, six in all.
        assertEquals(listOf("1005", "1006"), vm.movies.await { it.size > 4 }.drop(4).map { it.id })
        // The lower-case query "harbour" is expected to match both titles that contain "Harbour".
        assertEquals(listOf("Fast Harbour", "Harbour Cafe"), runBlocking { vm.search("harbour") }.map { it.name })
        assertEquals(emptyList<String>(), runBlocking { vm.search("nothing like it") })

        vm.saveMovie(vm.movies.value!![0])
        vm.saveWatchHistory(MovieWatchHistory("1001", "1", 20_000, 60_000, 1))
        shadowOf(Looper.getMainLooper()).idle()
        val again = movieVM()
        var saved: MovieWatchHistory? = null
        // Up to 250 reads, 20 ms apart (about five seconds), because the saves are not assumed
        // finished when they return. Once a history is found, no further reads are made.
        repeat(250) { if (saved == null) saved = runBlocking { again.getWatchHistory(profile, vm.movies.value!![0]) } ?: run { Thread.sleep(20); null } }
        // 20_000 is the value the MovieWatchHistory above was saved with, next to 60_000.
        assertEquals(20_000L, saved?.position)
        again.getHistoryMovies(profile)
        assertEquals(listOf("1001"), again.movies.await { it.isNotEmpty() }.map { it.id })
    }

    @Test
    fun seriesPagesSeasonsEpisodesAndHistory() {
        // picked is set to the same category that loadSeries is asked for.
        val page = StalkerSeriesVM(client).apply { picked = CategoryItem("20") }.loadSeries(profile, portal.url(), CategoryItem("20"), 1).await()
        assertEquals(listOf("2001", "2002"), page.map { it.id })
        val series: Series = page[0]
        val vm = seriesVM()
        vm.selectedSeries.value = series
        // Waiting past LOADING lets success or error be read; data!! fails the test on an error
        // with no data.
        val detail = vm.getSeriesDetail(series).await { it.status != Resource.Status.LOADING }.data!!
        // Season 1 is expected to have episodes 1 to 3, and season 2 episodes 1 and 2.
        assertEquals(listOf(listOf(1, 2, 3), listOf(1, 2)), detail.js!!.seasons!!.map { it.episodeNumbers })
        // The detail is replaced with a known two-season list, so the season and episode indexes
        // in the history point at known entries.
        vm.seriesDetail.value = SeriesDetailList(listOf(
            Season("1", "Season 1", null, listOf(Episode("1", "Episode 1", null, ""))),
            Season("2", "Season 2", null, listOf(Episode("1", "Episode 1", null, ""), Episode("2", "Episode 2", null, ""))),
        ))
        runBlocking { vm.loadHistory(series) }
        // With no saved history, the first season's episode "1" is expected.
        assertEquals(0 to "1", vm.seriesHistory.seasonIndex to vm.seriesHistory.episodeId)
        // Index 1 of season and episode with id "2" is the second episode of the second season in
        // the list above.
        runBlocking { vm.saveHistory(vm.seriesHistory.copy(season = "Season 2", seasonIndex = 1, episodeIndex = 1, episodeId = "2")) }

        val again = seriesVM()
        // The new view model gets the same detail before loadHistory, as the first one had.
        again.seriesDetail.value = vm.seriesDetail.value
        runBlocking { again.loadHistory(series) }
        assertEquals(1 to 1, again.seriesHistory.seasonIndex to again.seriesHistory.episodeIndex)
        again.updatePlayingSeries(series)
        // Series 2001, season 2, episode 2 is expected to give the path ending
        // /stream/series/2001/2/2.mp4.
        assertTrue(again.playbackInfo.await().data!!.endsWith("/stream/series/2001/2/2.mp4"))
        again.loadHistorySeries(profile)
        // Only the series whose history was saved is listed.
        assertEquals(listOf("2001"), again.seriesLiveData.await().map { it.id })
    }
}
