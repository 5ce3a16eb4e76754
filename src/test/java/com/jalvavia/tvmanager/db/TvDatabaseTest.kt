/*
 * Writes user state through one TvDatabase and reads it back through another, closing each store
 * before the next one opens. The profile is saved first, and its generated id, as a string, keys
 * every later write. The middle block stores categories, channels, a movie and a series along with
 * the changes a user makes; the last block checks order, flags, favourites and history.
 */
package com.jalvavia.tvmanager.db

import category.CategoryItem
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Channel
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.movie.Movie
import com.jalvavia.tvmanager.data.movie.MovieWatchHistory
import com.jalvavia.tvmanager.data.series.Series
import com.jalvavia.tvmanager.data.series.SeriesHistory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** What the user changes is still there in a new store instance. */
@RunWith(RobolectricTestRunner::class)
class TvDatabaseTest {
    private fun store() = TvDatabase(RuntimeEnvironment.getApplication())

    @Test
    fun userStateSurvivesNewStore() {
        // save is expected to return the profile with its generated id, which becomes the key p.
        val p = store().run { profileDao.save(Profile(name = "Demo", url = "http://portal/c/", mac = "00:1A:79:12:34:56")).also { close() } }.id.toString()
        store().run {
            categoryDao.saveDownloaded(p, CategoryType.TV, listOf("1", "2", "3").map { CategoryItem(id = it, name = "G$it") })
            // addLocal returns the category with its id, which addToCategory uses below.
            val local = categoryDao.addLocal(p, CategoryItem(null, p, null, "Mine", type = CategoryType.TV))
            val news = categoryDao.getCategories(p, CategoryType.TV, false)
            // Read before any reorder as G1, G2, G3, Mine: G1 is locked and G2 hidden.
            news[0].locked = true
            news[1].hidden = true
            categoryDao.saveFlags(news)
            // Reversed, the saved order is Mine, G3, G2, G1.
            categoryDao.savePositions(news.reversed())
            val channels = listOf(Channel(id = "101", name = "One"), Channel(id = "102", name = "Two"))
            channelDao.saveDownloaded(p, "1", channels)
            // Channel 102 goes into the local category, which is expected later to make it a
            // favourite in category 1.
            channelDao.addToCategory(p, local.id!!, channels[1])
            channelDao.setLocked(p, "101", true)
            channelDao.savePositions(p, "1", channels.reversed())
            val movie = Movie(id = "1001", profile = p, name = "Fast Harbour")
            movieDao.save(p, movie)
            movieDao.setFavorite(p, movie, true)
            movieDao.saveWatchHistory(MovieWatchHistory("1001", p, 60000, 90000, 1))
            seriesDao.save(p, Series(id = "2001", profile = p, name = "Harbour Lights"))
            seriesDao.saveHistory(SeriesHistory("2001", p, "Season 2", 1, "Episode 2", 1, "2"))
            close()
        }
        store().run {
            assertEquals(listOf("Demo"), profileDao.getAll().map { it.name })
            // With hidden ones excluded, G2 is missing from the saved order.
            assertEquals(listOf("Mine", "G3", "G1"), categoryDao.getCategories(p, CategoryType.TV, false).map { it.name })
            val all = runBlocking { categoryDao.getAllCategories(p) }
            assertEquals(listOf("Mine", "G3", "G2", "G1"), all.map { it.name })
            // Locked or hidden together: G2 is hidden and G1 locked, so the last two are true.
            assertEquals(listOf(false, false, true, true), all.map { it.locked == true || it.hidden == true })
            val channels = channelDao.getChannels(p, "1")
            // Positions were saved reversed, so 102 comes first; it is the favourite, and 101 is
            // the locked one.
            assertEquals(listOf("102", "101"), channels.map { it.id })
            assertEquals(listOf(true, false), channels.map { it.isFavorite })
            assertEquals(listOf(false, true), channels.map { it.locked })
            assertEquals(listOf("102"), channelDao.getChannels(p, all[0].id!!).map { it.id })
            assertEquals(listOf("1001"), movieDao.getFavorites(p).map { it.id })
            // 60000 is the value the history was saved with, next to 90000.
            assertEquals(60000L, movieDao.getWatchHistory(p, "1001")!!.position)
            assertEquals(listOf("1001"), movieDao.getHistory(p).map { it.id })
            // The history read back must equal the saved one under equals.
            assertEquals(SeriesHistory("2001", p, "Season 2", 1, "Episode 2", 1, "2"), seriesDao.getHistory(p, "2001"))
            assertEquals(listOf("Harbour Lights"), seriesDao.getWatched(p).map { it.name })
            close()
        }
    }
}
