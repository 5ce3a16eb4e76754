package com.jalvavia.mytv.ui.movie

import android.view.KeyEvent
import androidx.fragment.app.DialogFragment
import com.jalvavia.mytv.AppRun
import com.jalvavia.mytv.ui.tv.TvFragment

/** The way to the movie screens from the app's start, by remote keys. */
fun AppRun.openMovies(): MovieFragment {
    start().waitFor(TvFragment::class.java)
    key(KeyEvent.KEYCODE_F7)
    val movies = waitFor(MovieFragment::class.java)
    check(until { movies.movieAdapter.count > 0 })
    return movies
}

/** The browser's grid: [steps] to the right (the first into the grid), then OK. */
fun AppRun.openInfo(steps: Int = 1): MovieInfoFragment {
    val grid = openMovies().binding!!.seriesGrid
    var presses = 0
    do key(KeyEvent.KEYCODE_DPAD_RIGHT) while (grid.selectedItemPosition < steps && ++presses < 8)
    check(grid.selectedItemPosition == steps)
    key(KeyEvent.KEYCODE_DPAD_CENTER)
    val info = waitFor(MovieInfoFragment::class.java)
    check(until { info.binding.nameText.text.isNotEmpty() })
    return info
}

fun AppRun.openPlayer(info: MovieInfoFragment = openInfo()): MoviePlayerFragment {
    info.binding.btnPlay.performClick()
    val player = waitFor(MoviePlayerFragment::class.java)
    check(until { player.smartExoPlayer.exoPlayer?.currentMediaItem != null })
    return player
}

/** A remote key as the system sends it: to the window on top, a dialog screen's when one shows. */
fun AppRun.press(code: Int) {
    val dialog = (top as? DialogFragment)?.dialog?.takeIf { it.isShowing } ?: return key(code)
    dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
    dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
    idle()
}

fun MovieFragment.names() = (0 until movieAdapter.count).map { movieAdapter.getItem(it).name }
