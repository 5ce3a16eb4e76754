/*
 * Checks the movie player reached through openInfo and openPlayer: the stream URI built from the
 * portal's address, the control buttons, and leaving through the exit dialog together with the
 * history entry it records. It also covers the audio and subtitle pickers fed with hand-built
 * track lists, and the recommendation row. One default AppRun per test is stopped after each test.
 * The uri helper needs a current media item with a local configuration, which openPlayer waits
 * for.
 */
package com.jalvavia.mytv.ui.movie

import android.view.KeyEvent
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.util.MimeTypes
import com.jalvavia.mytv.AppRun
import com.jalvavia.mytv.player.DialogPlayerMovieInfo
import com.jalvavia.mytv.ui.exit.PlayerExitDialog
import databinding.MoviePlayerBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The movie player, opened with the info screen's play button. */
@RunWith(RobolectricTestRunner::class)
class MoviePlayerTest {
    private val run = AppRun()

    @After
    fun stop() = run.stop()

    /**
     * Both !! fail the test when no media item or local configuration is set.
     */
    private fun MoviePlayerFragment.uri() = getPlayer().currentMediaItem!!.localConfiguration!!.uri.toString()

    @Test
    fun playerGetsTheMoviesStreamLink() {
        val player = run.openPlayer(run.openInfo(2))
        // The link must use the portal's own scheme and authority plus /stream/vod/<id>.mp4; grid
        // position 2 is Night Runner, id 1003.
        val portal = android.net.Uri.parse(run.portal.url())
        assertEquals("${portal.scheme}://${portal.authority}/stream/vod/1003.mp4", player.uri())
        assertEquals("Night Runner", (player.binding.controller as MoviePlayerBinding).titleText.text.toString())
    }

    @Test
    fun controlsPauseSeekAndShowTheInfo() {
        val player = run.openPlayer()
        val controls = player.binding.controller
        // Paused first, so the play/pause click must set playWhenReady back to true.
        player.getPlayer().pause()
        controls.playPauseButton.performClick()
        assertTrue(player.getPlayer().playWhenReady)
        // Forward and rewind step 10 000 ms each: 0 becomes 10 000, then 20 000 goes back to 10
        // 000; the back button must put the position at 0.
        controls.forwardButton.performClick()
        assertEquals(10_000L, player.getPlayer().currentPosition)
        controls.forwardButton.performClick()
        controls.rewindButton.performClick()
        assertEquals(10_000L, player.getPlayer().currentPosition)
        controls.backButton.performClick()
        assertEquals(0L, player.getPlayer().currentPosition)
        controls.infoButton.performClick()
        // The info dialog is added under the tag "info" to the player's parent fragment manager;
        // its title fills later, so it is awaited.
        run.until { player.parentFragmentManager.findFragmentByTag("info") != null }
        val info = player.parentFragmentManager.findFragmentByTag("info") as DialogPlayerMovieInfo
        assertTrue(run.until { info.binding?.title?.text.toString() == "Iron Bridge" })
    }

    @Test
    fun backAsksBeforeLeavingCancelStaysConfirmClosesIntoHistory() {
        val player = run.openPlayer()
        // After D-pad down, the first back must leave the controls layout hidden; only the second
        // back opens the exit dialog.
        run.press(KeyEvent.KEYCODE_DPAD_DOWN)
        run.press(KeyEvent.KEYCODE_BACK)
        assertFalse(player.binding.controller.layout.isShown)
        run.press(KeyEvent.KEYCODE_BACK)
        run.waitFor(PlayerExitDialog::class.java).binding.cancelButton.performClick()
        // Cancel keeps the same player instance on top.
        assertEquals(player, run.waitFor(MoviePlayerFragment::class.java))
        run.press(KeyEvent.KEYCODE_BACK)
        run.waitFor(PlayerExitDialog::class.java).binding.confirmButton.performClick()
        run.waitFor(MovieInfoFragment::class.java)
        // Confirm removes the player and returns to info; the watched movie must then be the only
        // one in History, category position 1.
        assertFalse(player.isAdded)
        run.press(KeyEvent.KEYCODE_BACK)
        val movies = run.waitFor(MovieFragment::class.java)
        movies.binding!!.categoryList.performItemClick(null, 1, 1)
        assertTrue(run.until { movies.names() == listOf("Iron Bridge") })
    }

    @Test
    fun trackPickersListTheReportedTracksAndSelectOne() {
        val player = run.openPlayer()
        // Builds one supported, unselected ExoPlayer track group holding one format with the given
        // MIME type and language.
        fun group(mime: String, lang: String) = Tracks.Group(
            TrackGroup(Format.Builder().setSampleMimeType(mime).setLanguage(lang).build()), false,
            intArrayOf(C.FORMAT_HANDLED), booleanArrayOf(false))
        val audio = listOf(group(MimeTypes.AUDIO_AAC, "en"), group(MimeTypes.AUDIO_AAC, "fr"))
        val text = group(MimeTypes.TEXT_VTT, "de")
        // The tracks go straight to the player's listener instead of coming from a stream: two AAC
        // audio groups and one VTT text group.
        player.smartExoPlayer.listener!!.onTracksChanged(Tracks(audio + text))
        player.binding.controller.audioButton.performClick()
        val list = player.audioDialog.binding.trackList
        assertTrue(player.audioDialog.dialog.isShowing)
        // Only the two audio groups are listed; picking the second must close the dialog and put a
        // track-selector override keyed by that group.
        assertEquals(2, list.adapter.count)
        list.performItemClick(null, 1, 1)
        assertFalse(player.audioDialog.dialog.isShowing)
        val overrides = player.smartExoPlayer.trackSelector.parameters.overrides
        assertTrue(overrides.containsKey(audio[1].mediaTrackGroup))
        player.binding.controller.subtitleButton.performClick()
        // The subtitle dialog must list the single text group.
        assertEquals(1, player.subtitleDialog.binding.trackList.adapter.count)
    }

    @Test
    fun recommendationRowOpensAnotherMovie() {
        val player = run.openPlayer()
        // openPlayer's default opens grid position 1, movie 1002.
        assertTrue(player.uri().endsWith("/stream/vod/1002.mp4"))
        val row = player.binding.controller.recommendList
        run.until { row.childCount > 0 }
        val holder = row.adapter as adapter.SuggestedMovieAdapter
        // Takes the first visible row whose movie is not the one playing; first throws
        // NoSuchElementException if every row is 1002.
        val index = (0 until row.childCount).first { holder.getItem(it).id != "1002" }
        val other = holder.getItem(index)
        row.getChildAt(index).performClick()
        // Clicking it must switch the player's media item to that movie's stream.
        assertTrue(run.until { player.uri().endsWith("/stream/vod/${other.id}.mp4") })
    }
}
