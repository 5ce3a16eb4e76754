/*
 * Checks the movie search reached with the search key on the movie browser. A non-matching query
 * must leave the grid empty, "harbour" must list two matches in order, and picking the second must
 * open its info screen with that name.
 */
package com.jalvavia.mytv.ui.movie

import android.view.KeyEvent
import com.jalvavia.mytv.AppRun
import com.jalvavia.mytv.ui.movie.search.MovieSearchFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The movie search, opened with the search key on the movie browser. */
@RunWith(RobolectricTestRunner::class)
class MovieSearchTest {
    private val run = AppRun()

    @After
    fun stop() = run.stop()

    private fun MovieSearchFragment.names() = (0 until movieAdapter.count).map { movieAdapter.getItem(it).name }

    @Test
    fun typedQueryShowsMatchesAndAPickOpensTheInfo() {
        run.openMovies()
        run.key(KeyEvent.KEYCODE_SEARCH)
        val search = run.waitFor(MovieSearchFragment::class.java)
        search.binding.searchInput.setText("zzz")
        run.idle()
        // The empty result is checked after one idle rather than a wait, since an empty list is
        // also the starting state.
        assertEquals(emptyList<String>(), search.names())
        search.binding.searchInput.setText("harbour")
        run.until { search.movieAdapter.count > 0 }
        assertEquals(listOf("Fast Harbour", "Harbour Cafe"), search.names())
        // Position 1 is Harbour Cafe, so the info screen must show that name once loaded.
        search.binding.movieGrid.performItemClick(null, 1, 1)
        val info = run.waitFor(MovieInfoFragment::class.java)
        run.until { info.binding.nameText.text.isNotEmpty() }
        assertEquals("Harbour Cafe", info.binding.nameText.text.toString())
    }
}
