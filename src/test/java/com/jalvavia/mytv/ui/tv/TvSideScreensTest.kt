package com.jalvavia.mytv.ui.tv

import android.view.KeyEvent
import com.jalvavia.mytv.AppRun
import com.jalvavia.mytv.ui.tv.category.AddCategoryFragment
import com.jalvavia.mytv.ui.tv.epg.EpgFragment
import org.junit.After
import org.junit.Assert.assertEquals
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
