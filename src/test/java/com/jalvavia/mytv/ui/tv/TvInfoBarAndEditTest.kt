package com.jalvavia.mytv.ui.tv

import android.view.KeyEvent
import androidx.core.view.isVisible
import com.jalvavia.mytv.AppRun
import com.jalvavia.mytv.ui.tv.category.SelectFavCategoryFragment
import com.jalvavia.mytv.ui.tv.epg.EpgFragment
import com.jalvavia.tvmanager.data.Channel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The info bar and its buttons, locking channels and categories, moving them. */
@RunWith(RobolectricTestRunner::class)
class TvInfoBarAndEditTest {
    private val run = AppRun()

    @After
    fun stop() = run.stop()

    @Test
    fun infoBarShowsForItsTimeAndItsButtonsAct() {
        val tv = run.start().tv()
        run.play(tv, 0, 0)
        val bar = tv.binding.infobar.binding
        run.key(KeyEvent.KEYCODE_INFO)
        assertTrue(texts(tv.binding.infobar).contains("News One"))
        run.idle(6000)
        assertFalse(tv.binding.infobar.isVisible)
        run.key(KeyEvent.KEYCODE_F1)
        assertTrue(tv.binding.infobar.isVisible)

        run.press(bar.hide)
        assertTrue(run.shown().contains("Channel Hide feature is in development!"))
        run.press(bar.search)
        assertTrue(run.shown().contains("Search is in development!"))
        run.press(bar.channelsButton)
        assertFalse(tv.binding.infobar.isVisible)
        assertTrue(tv.binding.channelList.isVisible && tv.binding.channelList.hasFocus())

        run.key(KeyEvent.KEYCODE_F1)
        run.press(bar.favorite) // News One is no favourite: the category picker opens with it
        val picker = run.waitFor(SelectFavCategoryFragment::class.java)
        assertEquals("News One", picker.requireArguments().getParcelable<Channel>("channel")!!.name)
        picker.dismiss()
        run.idle()

        run.key(KeyEvent.KEYCODE_F1)
        run.press(bar.epgButton)
        val epg = run.waitFor(EpgFragment::class.java)
        assertEquals("News One", epg.requireArguments().getParcelable<Channel>("channel")!!.name)
    }

    @Test
    fun lockingAChannelOrCategoryIsStoredShownAndTold() {
        val tv = run.start().tv()
        run.play(tv, 0, 0)
        run.key(KeyEvent.KEYCODE_F10) // on the highlighted channel row
        assertEquals(true, run.storedChannels("1").first { it.id == "101" }.locked)
        assertTrue(lockShown(tv.binding.channelList, 0))
        assertTrue(run.shown().contains("Lock Channel"))

        run.key(KeyEvent.KEYCODE_INFO)
        val bar = tv.binding.infobar.binding
        assertTrue(bar.unlock.isVisible && !bar.lock.isVisible)
        run.press(bar.unlock)
        assertEquals(false, run.storedChannels("1").first { it.id == "101" }.locked)
        assertTrue(run.shown().contains("Unlock Channel"))
        assertTrue(bar.lock.isVisible && !bar.unlock.isVisible)

        run.key(KeyEvent.KEYCODE_BACK) // hides the info bar
        run.key(KeyEvent.KEYCODE_DPAD_LEFT) // to the category list
        run.key(KeyEvent.KEYCODE_F10)
        assertEquals(true, run.storedCategories().first { it.name == "News" }.locked)
        assertTrue(lockShown(tv.binding.tvCategoryList, 0))
        run.key(KeyEvent.KEYCODE_F6) // the EPG of the channel played
        assertTrue(run.until { texts(run.waitFor(EpgFragment::class.java).requireView()).contains("News One") })
    }

    @Test
    fun movedChannelAndCategoryKeepTheirPlaceWhenTheScreenOpensAgain() {
        var tv = run.start().tv()
        run.key(KeyEvent.KEYCODE_F9) // the category list has the focus
        run.key(KeyEvent.KEYCODE_DPAD_DOWN)
        run.key(KeyEvent.KEYCODE_F9)
        assertEquals(listOf("Sports", "News", "Late Night"), names(tv.binding.tvCategoryList))
        run.play(tv, 1, 0)
        run.key(KeyEvent.KEYCODE_F9)
        run.key(KeyEvent.KEYCODE_DPAD_DOWN)
        run.key(KeyEvent.KEYCODE_F9)
        assertEquals(listOf("World Report", "News One", "City News"), names(tv.binding.channelList))

        tv = run.restart()
        assertEquals(listOf("Sports", "News", "Late Night"), names(tv.binding.tvCategoryList))
        run.pickCategory(tv, 1)
        assertTrue(run.until { names(tv.binding.channelList) == listOf("World Report", "News One", "City News") })
    }
}
