/*
 * Checks the movie browser reached through openMovies: the category list, paging of the grid, the
 * header button, the keys that lead back to TV, and a delayed page answer that arrives after
 * another category was picked. One default AppRun is created per test instance and stopped after
 * each test. openMovies starts it, so a test must not start it a second time.
 */
package com.jalvavia.mytv.ui.movie

import android.view.KeyEvent
import android.view.View
import com.jalvavia.mytv.AppRun
import com.jalvavia.mytv.ui.tv.TvFragment
import category.CategoryItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The movie browser, reached from the TV screen with F7. */
@RunWith(RobolectricTestRunner::class)
class MovieBrowserTest {
    private val run = AppRun()

    @After
    fun stop() = run.stop()

    @Test
    fun movingAlongTheGridLoadsTheNextPageOnce() {
        val movies = run.openMovies()
        // Categories come in this order, Favorites and History before the portal's own, each read
        // as a CategoryItem's name.
        assertEquals(listOf("Favorites", "History", "Action", "Comedy"),
            (0 until movies.categoryAdapter.count).map { (movies.categoryAdapter.getItem(it) as CategoryItem).name })
        // Four right presses walk past the first page of four, which is expected to load the
        // second page once, giving six distinct names.
        repeat(4) { run.key(KeyEvent.KEYCODE_DPAD_RIGHT); run.idle() }
        run.until { movies.names().size > 4 }
        assertEquals(listOf("Fast Harbour", "Iron Bridge", "Night Runner", "Storm Point", "Red Canyon", "Last Signal"), movies.names())
    }

    @Test
    fun headerButtonOpensTheDrawerAndF4LeadsToTv() {
        val movies = run.openMovies()
        // Hidden by hand first, so a visible list afterwards can only come from the search button
        // click.
        movies.binding!!.categoryList.visibility = View.GONE
        movies.binding!!.header.searchButton.performClick()
        assertEquals(View.VISIBLE, movies.binding!!.categoryList.visibility)
        run.key(KeyEvent.KEYCODE_F4)
        run.waitFor(TvFragment::class.java)
    }

    @Test
    fun backLeadsToTv() {
        run.openMovies()
        run.key(KeyEvent.KEYCODE_BACK)
        run.waitFor(TvFragment::class.java)
    }

    @Test
    fun aPageHeldBackDoesNotReachTheCategoryPickedMeanwhile() {
        // The test portal holds back the answer for the page named by heldPage until release is
        // counted down; asked reaching zero shows the held request was made.
        run.portal.heldPage = "10:2"
        val movies = run.openMovies()
        check(run.until { run.portal.asked.count == 0L })
        // Position 3 is Comedy (Favorites, History, Action, Comedy); the held answer released
        // afterwards must not show up, leaving only Comedy's two movies.
        movies.binding!!.categoryList.performItemClick(null, 3, 3)
        run.portal.release.countDown()
        check(run.until { "Wrong Wedding" in movies.names() })
        assertEquals(listOf("Wrong Wedding", "Harbour Cafe"), movies.names())
    }
}
