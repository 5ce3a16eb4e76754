package com.jalvavia.mytv.ui.tv

import android.view.KeyEvent
import com.jalvavia.mytv.AppRun
import com.jalvavia.mytv.ui.tv.category.AddCategoryFragment
import com.jalvavia.mytv.ui.tv.category.SelectFavCategoryFragment
import com.jalvavia.mytv.ui.tv.epg.EpgFragment
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.db.TvDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The TV side screens: adding a channel to a category, adding a local category, a channel's EPG. */
@RunWith(RobolectricTestRunner::class)
class TvSideScreensTest {
    private val run = AppRun()

    @After
    fun stop() = run.stop()

    @Test
    fun pickedCategoryGetsThePlayedChannelAndTheInfoBarTakesItOutAgain() {
        val tv = run.start().tv()
        val sports = names(tv.binding.tvCategoryList).indexOf("Sports")
        run.play(tv, sports, 4) // Golf Green
        run.key(KeyEvent.KEYCODE_INFO)
        assertEquals("Add Fav", tv.binding.infobar.binding.buttonText.text.toString()) // the focused favourite button's label
        run.press(tv.binding.infobar.binding.addCategory)
        val add = run.waitFor(AddCategoryFragment::class.java)
        add.binding.etAddress.setText("Mine")
        run.press(add.binding.btnSave)
        assertTrue(run.until { run.top is TvFragment && names(tv.binding.tvCategoryList).contains("Mine") })
        run.key(KeyEvent.KEYCODE_F2)
        val picker = run.waitFor(SelectFavCategoryFragment::class.java)
        run.idle()
        val list = picker.binding.tvFavCategoryList
        assertTrue(run.until { names(list).containsAll(listOf("News", "Sports", "Late Night", "Mine")) })
        val mine = names(list).indexOf("Mine")
        list.requestFocus()
        repeat(mine) { run.key(picker.requireDialog(), KeyEvent.KEYCODE_DPAD_DOWN) }
        run.key(picker.requireDialog(), KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(run.until { run.top is TvFragment })
        assertTrue(run.shown().containsAll(listOf("Fav Channel", "Golf Green")))

        run.key(KeyEvent.KEYCODE_DPAD_LEFT) // to the category list
        run.pickCategory(tv, names(tv.binding.tvCategoryList).indexOf("Mine"))
        assertTrue(run.until { names(tv.binding.channelList) == listOf("Golf Green") })

        run.pickCategory(tv, sports) // Sports again: Golf Green is a favourite now
        assertTrue(run.until { names(tv.binding.channelList).size == 5 })
        run.right()
        run.pickChannel(tv, 4)
        run.key(KeyEvent.KEYCODE_INFO)
        assertEquals("Delete Fav", tv.binding.infobar.binding.buttonText.text.toString())
        run.press(tv.binding.infobar.binding.favorite) // takes it out and moves on
        run.idle()
        assertTrue(run.until { mediaUri(tv)!!.endsWith("/201.ts") })
        assertFalse(run.storedChannels(TvDatabase(run.app).categoryDao.getCategories("1", CategoryType.TV, true).first { it.name == "Mine" }.id!!).any { it.name == "Golf Green" })
    }

    @Test
    fun typedNameBecomesANewTvCategory() {
        val tv = run.start().tv()
        run.play(tv, 0, 0)
        run.key(KeyEvent.KEYCODE_INFO)
        run.press(tv.binding.infobar.binding.addCategory)
        val add = run.waitFor(AddCategoryFragment::class.java)
        add.binding.etAddress.setText("Kids")
        run.press(add.binding.btnSave)
        assertTrue(run.until { run.top is TvFragment })
        assertTrue(run.until { names(tv.binding.tvCategoryList) == listOf("News", "Sports", "Late Night", "Kids") })
        assertEquals(true, run.storedCategories().first { it.name == "Kids" }.isLocal)
    }

    @Test
    fun backFromTheEpgShowsTheCategoriesEveryTime() {
        val tv = run.start().tv()
        run.play(tv, 0, 0)
        repeat(15) {
            run.key(KeyEvent.KEYCODE_F3)
            run.waitFor(EpgFragment::class.java)
            run.key(KeyEvent.KEYCODE_BACK)
            assertTrue(run.until { run.top is TvFragment && tv.binding?.categoryAdapter?.count == 3 })
            run.idle(100)
            assertEquals("back from the EPG, time ${it + 1}", 3, tv.binding.tvCategoryList.count)
        }
    }

    @Test
    fun backFromTheEpgOkOnTheOpenCategoryListsItsChannelsWhileThePlayedOneGoesOn() {
        val tv = run.start().tv()
        run.play(tv, 1, 2)
        val played = mediaUri(tv)
        run.key(KeyEvent.KEYCODE_F3)
        run.waitFor(EpgFragment::class.java)
        run.key(KeyEvent.KEYCODE_BACK)
        run.tv()
        run.pickCategory(tv, 1)
        assertTrue(run.until { names(tv.binding.channelList).size == 5 })
        assertEquals(played, mediaUri(tv))
        assertTrue(tv.smartExoPlayer.exoPlayer!!.playWhenReady)
    }

    @Test
    fun epgShowsTheChannelTheDatesAndTheProgrammesOfTheChosenDate() {
        val tv = run.start().tv()
        run.play(tv, 0, 0)
        run.key(KeyEvent.KEYCODE_F3)
        val epg = run.waitFor(EpgFragment::class.java)
        val day = Calendar.getInstance()
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.time)
        day.add(Calendar.DATE, 1)
        val tomorrow = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.time)
        val programmes = listOf("Night News", "Morning News", "Midday Report", "Evening News")
        assertTrue(run.until { texts(epg.requireView()).containsAll(listOf("News One", today) + programmes) })
        assertEquals(7, epg.binding.epgDateList.count)

        epg.binding.epgContentList.baseAdapter!!.setItems(emptyList<Nothing>())
        run.key(KeyEvent.KEYCODE_DPAD_DOWN) // the date list has the focus
        assertTrue(run.until { texts(epg.requireView()).containsAll(listOf(tomorrow) + programmes) })
    }
}
