/*
 * Checks the series screens end to end from an AppRun start: the browser grid, search, and the
 * info screen with its seasons and episodes. It also covers the season and episode pickers, whose
 * choice is written to the series history, the episode player and its exit dialog, key moves
 * between TV, movies and series, and a delayed page answer. The browser is reached by navigating
 * from TvFragment with its seriesActionId; info() builds on it and waits until both the detail and
 * the history can be read. Stored choices are read back through a new TvDatabase's seriesDao,
 * keyed by the profile and series of the view model's history.
 */
package com.jalvavia.mytv.ui.series

import android.view.KeyEvent
import android.widget.AdapterView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.util.MimeTypes
import com.jalvavia.mytv.AppRun
import com.jalvavia.mytv.ui.series.episode.EpisodeFragment
import com.jalvavia.mytv.ui.series.fullscreen.SeriesPlayerFragment
import com.jalvavia.mytv.ui.series.search.SeriesSearchFragment
import com.jalvavia.mytv.ui.series.season.SeasonFragment
import com.jalvavia.mytv.ui.exit.PlayerExitDialog
import com.jalvavia.mytv.ui.movie.MovieFragment
import com.jalvavia.mytv.ui.tv.TvFragment
import com.jalvavia.tvmanager.data.series.Series
import com.jalvavia.tvmanager.db.TvDatabase
import databinding.FragmentSeriesSearchBinding
import databinding.SeasonListBase
import android.widget.TextView
import android.view.View
import com.fourk.general.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The series jobs, run from the app's start: the TV screen's series action, then the series screens. */
@RunWith(RobolectricTestRunner::class)
class SeriesJobsTest {
    private val run = AppRun()

    @After
    fun stop() = run.stop()

    /** From the TV screen to the series browser, its first portal category's grid filled. */
    private fun browser(): SeriesFragment {
        // start is called here, so a test that needs the browser again navigates by hand rather
        // than calling this twice.
        val tv = run.start().waitFor(TvFragment::class.java)
        NavHostFragment.findNavController(tv).navigate(tv.seriesActionId)
        val series = run.waitFor(SeriesFragment::class.java)
        // A missing binding or adapter counts as an empty grid, so the wait goes on until items
        // arrive.
        run.until { (series.binding?.seriesGrid?.adapter?.count ?: 0) > 0 }
        return series
    }

    /**
     * Casts each adapter item to Series; a grid without an adapter gives an empty list.
     */
    private fun names(grid: AdapterView<*>) = (0 until (grid.adapter?.count ?: 0)).map { (grid.adapter.getItem(it) as Series).name }

    private fun pick(grid: AdapterView<*>, name: String) {
        // The position is looked up by name so tests do not depend on grid order; a name that is
        // not shown gives -1.
        val position = names(grid).indexOf(name)
        grid.performItemClick(null, position, position.toLong())
    }

    /**
     * The info of [name], picked in the browser's grid: "Harbour Lights" has two seasons of 3 and 2
     * episodes, "The Long Road" one of 4 and one of none.
     */
    private fun info(name: String = "Harbour Lights"): SeriesInfoFragment {
        pick(browser().binding!!.seriesGrid, name)
        val info = run.waitFor(SeriesInfoFragment::class.java)
        // seriesHistory is read inside runCatching because reading it may throw before it is set;
        // the wait ends once it reads and the detail has arrived.
        run.until { info.seriesVM.seriesDetail.value != null && runCatching { info.seriesVM.seriesHistory }.isSuccess }
        return info
    }

    private fun stored(info: SeriesInfoFragment) =
        TvDatabase(run.app).seriesDao.getHistory(info.seriesVM.seriesHistory.profileId, info.seriesVM.seriesHistory.seriesId)

    @Test
    fun browserShowsThePickedCategorysSeries() {
        val series = browser()
        assertEquals(listOf("Harbour Lights", "The Long Road"), names(series.binding!!.seriesGrid))
        // Drama is the category picked on opening, and its grid shows these two series.
        assertEquals("Drama", series.clickedCategory.name)
    }

    @Test
    fun searchShowsMatchesFromThreeCharacters() {
        browser().binding!!.header.searchButton.performClick()
        val search = run.waitFor(SeriesSearchFragment::class.java)
        val binding = search.binding as FragmentSeriesSearchBinding
        // "lon" matches The Long Road, "lo" with two letters must empty the grid, and "coast"
        // finds Wild Coasts.
        binding.searchField.setText("lon")
        assertTrue(run.until { names(binding.seriesGrid) == listOf("The Long Road") })
        binding.searchField.setText("lo")
        assertTrue(run.until { names(binding.seriesGrid).isEmpty() })
        binding.searchField.setText("coast")
        assertTrue(run.until { names(binding.seriesGrid) == listOf("Wild Coasts") })
        pick(binding.seriesGrid, "Wild Coasts")
        assertEquals("Wild Coasts", run.waitFor(SeriesInfoFragment::class.java).seriesVM.selectedSeries.value?.name)
    }

    @Test
    fun infoBuildsTheSeasonsAndEpisodes() {
        val info = info()
        val seasons = info.seriesVM.seriesDetail.value!!.seasons
        // Each season keeps its title and episode count: 3 and 2.
        assertEquals(listOf("Season 1" to 3, "Season 2" to 2), seasons.map { it.title to it.episodes!!.size })
        assertEquals("Harbour Lights", info.binding.coverageText.text.toString())
        assertEquals("8.1", info.binding.rateText.text.toString())
    }

    @Test
    fun seasonPickIsStoredWithItsFirstEpisode() {
        val info = info()
        info.binding.infoButton.performClick()
        val season = run.waitFor(SeasonFragment::class.java)
        // Waits for the view and the seasons adapter; the header shows Season 1 before any pick.
        run.until { season.view != null && (season.binding as SeasonListBase).seasons.adapter != null }
        val list = (season.binding as SeasonListBase).seasons
        assertEquals(2, list.adapter.count)
        assertEquals("Season 1", season.binding!!.root.findViewById<TextView>(R.id.header)!!.text.toString())
        // Picking position 1 must store seasonIndex 1, season "Season 2" and episodeIndex 0, the
        // new season's first episode.
        list.performItemClick(null, 1, 1)
        run.waitFor(SeriesInfoFragment::class.java)
        assertTrue(run.until { stored(info)?.seasonIndex == 1 })
        assertEquals("Season 2", stored(info)!!.season)
        assertEquals(0, stored(info)!!.episodeIndex)
    }

    @Test
    fun seasonWithoutEpisodesIsStoredWithNoEpisode() {
        val info = info("The Long Road")
        info.binding.infoButton.performClick()
        val season = run.waitFor(SeasonFragment::class.java)
        run.until { season.view != null && (season.binding as SeasonListBase).seasons.adapter != null }
        // Moves to the second row by key rather than by click, then OK; The Long Road's second
        // season has no episodes, so the stored episode must be null.
        press(KeyEvent.KEYCODE_DPAD_DOWN)
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        run.waitFor(SeriesInfoFragment::class.java)
        assertTrue(run.until { stored(info)?.seasonIndex == 1 })
        assertEquals("Season 2" to null, stored(info)!!.season to stored(info)!!.episode)
    }

    @Test
    fun episodePickIsStored() {
        val info = info()
        info.binding.secondaryButton.performClick()
        val episode = run.waitFor(EpisodeFragment::class.java)
        run.until { episode.binding.episodeList.adapter != null }
        val list = episode.binding.episodeList
        // Season 1 lists three episodes with the first highlighted; picking position 2 must store
        // episodeIndex 2.
        assertEquals(3, list.adapter.count)
        assertTrue(run.until { list.selectedItemPosition == 0 })
        list.performItemClick(null, 2, 2)
        run.waitFor(SeriesInfoFragment::class.java)
        assertTrue(run.until { stored(info)?.episodeIndex == 2 })
    }

    @Test
    fun playerGetsTheEpisodesStreamLink() {
        info().binding.actionButton.performClick()
        val player = run.waitFor(SeriesPlayerFragment::class.java)
        assertTrue(run.until { player.smartExoPlayer.exoPlayer?.currentMediaItem != null })
        val uri = player.smartExoPlayer.exoPlayer!!.currentMediaItem!!.localConfiguration!!.uri.toString()
        // The URI is passed as the assertion message, so a failure prints the link actually used.
        assertTrue(uri, uri.endsWith("/stream/series/2001/1/1.mp4"))
    }

    @Test
    fun tracksReportedAgainAreListedOnce() {
        info().binding.actionButton.performClick()
        val player = run.waitFor(SeriesPlayerFragment::class.java)
        val audio = Tracks.Group(TrackGroup(Format.Builder().setSampleMimeType(MimeTypes.AUDIO_AAC).build()), false,
            intArrayOf(C.FORMAT_HANDLED), booleanArrayOf(false))
        // The same AAC group is reported twice; the audio dialog must still list it once.
        repeat(2) { player.smartExoPlayer.listener!!.onTracksChanged(Tracks(listOf(audio))) }
        player.binding.controller.audioButton.performClick()
        assertEquals(1, player.audioDialog.binding.trackList.adapter.count)
    }

    @Test
    fun keysLeadToTvAndMoviesAndBackLeaves() {
        val series = browser()
        // Back from the browser returns to TV; the browser is then reopened by navigation, since
        // browser() would start the run again.
        run.key(KeyEvent.KEYCODE_BACK)
        val tv = run.waitFor(TvFragment::class.java)
        NavHostFragment.findNavController(tv).navigate(tv.seriesActionId)
        run.waitFor(SeriesFragment::class.java)
        // F9 switches between series and movies in both directions, and F4 goes to TV.
        run.key(KeyEvent.KEYCODE_F9)
        run.waitFor(MovieFragment::class.java)
        run.key(KeyEvent.KEYCODE_F9)
        run.waitFor(SeriesFragment::class.java)
        run.key(KeyEvent.KEYCODE_F4)
        run.waitFor(TvFragment::class.java)
    }

    @Test
    fun historyCategoryShowsAWatchedSeriesOnceStored() {
        val browser = browser()
        // Position 1 is History, which must be empty before any episode is picked.
        browser.binding!!.categoryList.performItemClick(null, 1, 1)
        assertEquals("History", browser.clickedCategory.name)
        assertTrue(run.until { names(browser.binding!!.seriesGrid).isEmpty() })
        browser.binding!!.header.searchButton.performClick()
        val search = (run.waitFor(SeriesSearchFragment::class.java).binding as FragmentSeriesSearchBinding)
        search.searchField.setText("harb")
        run.until { names(search.seriesGrid).isNotEmpty() }
        pick(search.seriesGrid, "Harbour Lights")
        val info = run.waitFor(SeriesInfoFragment::class.java)
        run.until { info.seriesVM.seriesDetail.value != null && runCatching { info.seriesVM.seriesHistory }.isSuccess }
        info.binding.secondaryButton.performClick()
        val episode = run.waitFor(EpisodeFragment::class.java)
        run.until { episode.binding.episodeList.adapter != null }
        // Picking an episode writes the history, after which the browser still on the back stack
        // must show Harbour Lights under History.
        episode.binding.episodeList.performItemClick(null, 1, 1)
        assertTrue(run.until { names(browser.binding!!.seriesGrid) == listOf("Harbour Lights") })
    }

    /** A remote key on the dialog screen on top (its window has the focus), else on the activity. */
    private fun press(code: Int) {
        // Falls back to run.key when no dialog fragment is on top or its dialog is not showing;
        // otherwise sends down then up straight to the dialog and idles.
        val dialog = (run.top as? DialogFragment)?.dialog?.takeIf { it.isShowing } ?: return run.key(code)
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        run.idle()
    }

    @Test
    fun backOnThePlayerAsksBeforeClosingIt() {
        info().binding.actionButton.performClick()
        val player = run.waitFor(SeriesPlayerFragment::class.java)
        press(KeyEvent.KEYCODE_BACK)
        // Two backs are needed before the exit dialog shows.
        press(KeyEvent.KEYCODE_BACK)
        run.waitFor(PlayerExitDialog::class.java).binding.cancelButton.performClick()
        assertEquals(player, run.waitFor(SeriesPlayerFragment::class.java))
        press(KeyEvent.KEYCODE_BACK)
        run.waitFor(PlayerExitDialog::class.java).binding.confirmButton.performClick()
        run.waitFor(SeriesInfoFragment::class.java)
        // Confirm must remove the player and return to the info screen.
        assertFalse(player.isAdded)
    }

    /** D-pad right until the grid highlights [position], then OK. */
    private fun ok(grid: AdapterView<*>, position: Int) {
        var presses = 0
        // Stops once the grid has focus and its highlight is at or past position, or after 8
        // presses so a grid that never moves cannot loop forever; OK is sent either way, and the
        // opened info shows whether it landed right.
        do press(KeyEvent.KEYCODE_DPAD_RIGHT) while ((!grid.hasFocus() || grid.selectedItemPosition < position) && ++presses < 8)
        press(KeyEvent.KEYCODE_DPAD_CENTER)
    }

    /**
     * Name of the series the info screen was opened for, or null when none is selected.
     */
    private fun opened() = run.waitFor(SeriesInfoFragment::class.java).seriesVM.selectedSeries.value?.name

    @Test
    fun okOnAHighlightedPosterOpensItsInfoInTheBrowserAndTheSearch() {
        // Position 1 in the browser grid is The Long Road.
        ok(browser().binding!!.seriesGrid, 1)
        assertEquals("The Long Road", opened())
        press(KeyEvent.KEYCODE_BACK)
        run.waitFor(SeriesFragment::class.java).binding!!.header.searchButton.performClick()
        val search = run.waitFor(SeriesSearchFragment::class.java).binding as FragmentSeriesSearchBinding
        search.searchField.setText("coast")
        check(run.until { names(search.seriesGrid).isNotEmpty() })
        // D-pad down from the field: the field leaves the key unhandled and the view root (which these key
        // presses bypass) moves the focus down, as here.
        search.searchField.focusSearch(View.FOCUS_DOWN)!!.requestFocus(View.FOCUS_DOWN)
        run.idle()
        // OK on the focused first result must open Wild Coasts.
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals("Wild Coasts", opened())
    }

    @Test
    fun aPageHeldBackDoesNotReachTheCategoryPickedMeanwhile() {
        // The test portal holds back the page named by heldPage until release counts down; asked
        // reaching zero shows it was requested.
        run.portal.heldPage = "21:2"
        val series = browser()
        // Position 3 asks for the held page; position 2 is picked while it waits and fills the
        // grid.
        series.binding!!.categoryList.performItemClick(null, 3, 3)
        check(run.until { run.portal.asked.count == 0L })
        series.binding!!.categoryList.performItemClick(null, 2, 2)
        check(run.until { names(series.binding!!.seriesGrid).isNotEmpty() })
        run.portal.release.countDown()
        Thread.sleep(1000) // the held page's answer reaches the app (nothing on screen tells it)
        run.idle()
        // After the held answer is released, the grid must still show the series of the category
        // picked last.
        assertEquals(listOf("Harbour Lights", "The Long Road"), names(series.binding!!.seriesGrid))
    }
}
