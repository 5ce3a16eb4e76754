/*
 * Checks the movie info screen reached through openInfo and openPlayer: favourite toggling and
 * what it does to the Favorites category, the resume offer after playing, and the year and genre
 * from the portal. One default AppRun per test is stopped afterwards. press is used rather than
 * key because a dialog window may hold the focus.
 */
package com.jalvavia.mytv.ui.movie

import android.view.KeyEvent
import android.view.View
import com.jalvavia.mytv.AppRun
import com.jalvavia.mytv.ui.exit.PlayerExitDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The movie info screen, opened from the browser's grid. */
@RunWith(RobolectricTestRunner::class)
class MovieInfoTest {
    private val run = AppRun()

    @After
    fun stop() = run.stop()

    @Test
    fun favouriteButtonAddsAndRemovesWithItsLabel() {
        val info = run.openInfo(1)
        assertEquals("Iron Bridge", info.binding.nameText.text.toString())
        val button = info.binding.btnFavorite
        // Waits for the loaded label before the first click, so the clicks toggle from a known
        // state; three clicks end with the movie as a favourite.
        check(run.until { button.text == "Add Fav" })
        button.performClick()
        assertEquals(true, run.until { button.text == "Delete Fav" })
        button.performClick()
        assertEquals(true, run.until { button.text == "Add Fav" })
        button.performClick()
        check(run.until { button.text == "Delete Fav" })
        run.press(KeyEvent.KEYCODE_BACK)
        val movies = run.waitFor(MovieFragment::class.java)
        // Position 0 is Favorites; after the odd number of clicks it must hold only Iron Bridge.
        movies.binding!!.categoryList.performItemClick(null, 0, 0)
        assertEquals(true, run.until { movies.names() == listOf("Iron Bridge") })
    }

    @Test
    fun positionLeftInThePlayerIsOfferedAndPlayedOnResume() {
        val info = run.openInfo()
        assertEquals(View.GONE, info.binding.restart.visibility)
        val player = run.openPlayer(info)
        // Each fast forward is expected to move 10 s, so two give 20 000 ms.
        run.press(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD)
        run.press(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD)
        assertEquals(20_000L, player.getPlayer().currentPosition)
        // Two backs are needed before the exit dialog shows; confirming it returns to the info
        // screen.
        run.press(KeyEvent.KEYCODE_BACK)
        run.press(KeyEvent.KEYCODE_BACK)
        run.waitFor(PlayerExitDialog::class.java).binding.confirmButton.performClick()
        run.waitFor(MovieInfoFragment::class.java)
        // The saved 20 s must turn the play button into the resume label, with its trailing space
        // as the app sets it, and show restart.
        assertEquals(true, run.until { info.binding.btnPlay.text == "Play (Resume) " })
        assertEquals(View.VISIBLE, info.binding.restart.visibility)
        // The play key on the info screen must start the player at the saved 20 000 ms.
        run.press(KeyEvent.KEYCODE_MEDIA_PLAY)
        val resumed = run.waitFor(MoviePlayerFragment::class.java)
        assertEquals(true, run.until { resumed.smartExoPlayer.exoPlayer?.currentPosition == 20_000L })
    }

    @Test
    fun tenSecondsOrLessIsNotOfferedForResume() {
        val info = run.openInfo()
        run.openPlayer(info)
        // A single fast forward leaves the position at 10 s, which must not be offered for resume.
        run.press(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD)
        run.press(KeyEvent.KEYCODE_BACK)
        run.press(KeyEvent.KEYCODE_BACK)
        run.waitFor(PlayerExitDialog::class.java).binding.confirmButton.performClick()
        run.waitFor(MovieInfoFragment::class.java)
        // No change is awaited here, so a fixed idle gives any late update time to appear before
        // asserting that none did.
        run.idle(500)
        assertEquals("Play", info.binding.btnPlay.text.toString())
        assertEquals(View.GONE, info.binding.restart.visibility)
    }

    @Test
    fun infoShowsTheYearAndGenreFromThePortal() {
        val info = run.openInfo(1)
        assertEquals("2020" to "Action", info.binding.yearText.text.toString() to info.binding.genreText.text.toString())
    }
}
