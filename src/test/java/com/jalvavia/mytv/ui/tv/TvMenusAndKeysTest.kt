package com.jalvavia.mytv.ui.tv

import android.view.KeyEvent
import androidx.core.view.isVisible
import com.jalvavia.mytv.AppRun
import com.jalvavia.mytv.manage.ServerType
import com.jalvavia.mytv.ui.exit.ExitDialog
import com.jalvavia.mytv.ui.exit.SimpleExitDialog
import com.jalvavia.mytv.ui.movie.MovieFragment
import com.jalvavia.mytv.ui.series.SeriesFragment
import com.jalvavia.mytv.ui.tv.category.SelectFavCategoryFragment
import com.jalvavia.mytv.ui.tv.epg.EpgFragment
import com.jalvavia.tvmanager.data.Channel
import databinding.AbstractCategoryEditBinding
import databinding.FragmentChannelMenuBinding
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import com.fourk.general.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The channel and category menus, the exit dialog, the back key's layers and the other remote keys. */
@RunWith(RobolectricTestRunner::class)
class TvMenusAndKeysTest {
    private val run = AppRun()

    @After
    fun stop() = run.stop()

    private fun <T : androidx.databinding.ViewDataBinding> menu(): T {
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        return DataBindingUtil.getBinding<T>(dialog.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
    }

    private fun <T : androidx.fragment.app.DialogFragment> shown(tv: TvFragment, tag: String): T {
        assertTrue(run.until { tv.childFragmentManager.findFragmentByTag(tag)?.isAdded == true })
        @Suppress("UNCHECKED_CAST")
        return tv.childFragmentManager.findFragmentByTag(tag) as T
    }

    @Test
    fun menusActOnTheHighlightedRowAndMenuElsewhereOpensTheExitDialog() {
        val tv = run.start().tv()
        run.play(tv, 0, 0)
        run.move(0, 1) // World Report highlighted, News One playing
        run.key(KeyEvent.KEYCODE_MENU)
        run.press(menu<FragmentChannelMenuBinding>().lockButton)
        assertEquals(listOf("102"), run.storedChannels("1").filter { it.locked == true }.map { it.id })
        run.key(KeyEvent.KEYCODE_MENU)
        run.press(menu<FragmentChannelMenuBinding>().favoriteButton)
        val picker = run.waitFor(SelectFavCategoryFragment::class.java)
        assertEquals("World Report", picker.requireArguments().getParcelable<Channel>("channel")!!.name)
        picker.dismiss()
        run.idle()

        run.key(KeyEvent.KEYCODE_DPAD_LEFT) // to the category list
        run.move(0, 1)
        run.key(KeyEvent.KEYCODE_MENU)
        run.press(menu<AbstractCategoryEditBinding>().openButton)
        assertTrue(run.until { names(tv.binding.channelList).firstOrNull() == "Sport Live" })
        run.key(KeyEvent.KEYCODE_MENU)
        run.press(menu<AbstractCategoryEditBinding>().lockButton)
        assertEquals(listOf("Sports"), run.storedCategories().filter { it.locked == true }.map { it.name })

        repeat(2) { run.key(KeyEvent.KEYCODE_BACK) } // category list, channel list
        run.key(KeyEvent.KEYCODE_MENU)
        val exit = shown<ExitDialog>(tv, "exit")
        run.press(exit.binding.homeButton) // stays on TV
        assertTrue(run.until { !exit.isAdded && run.top is TvFragment })
        run.key(KeyEvent.KEYCODE_MENU)
        run.press(shown<ExitDialog>(tv, "exit").binding.confirmButton)
        run.waitFor(MovieFragment::class.java)
    }

    @Test
    fun backClosesLayerByLayerThenAsksToExit() {
        val tv = run.start().tv()
        run.play(tv, 0, 0)
        run.key(KeyEvent.KEYCODE_INFO)
        run.key(KeyEvent.KEYCODE_BACK)
        assertFalse(tv.binding.infobar.isVisible)
        assertTrue(tv.binding.tvCategoryList.isVisible)
        run.key(KeyEvent.KEYCODE_BACK)
        assertFalse(tv.binding.tvCategoryList.isVisible)
        assertTrue(tv.binding.channelList.isVisible)
        run.key(KeyEvent.KEYCODE_BACK)
        assertFalse(tv.binding.channelList.isVisible)
        run.key(KeyEvent.KEYCODE_BACK)
        val visited = mutableListOf<Int>()
        NavHostFragment.findNavController(tv).addOnDestinationChangedListener { _, destination, _ -> visited += destination.id }
        run.press(shown<ExitDialog>(tv, "exit").binding.backButton)
        assertTrue(run.until { R.id.loginFragment in visited })
    }

    @Test
    fun exitDialogSeriesButtonOpensTheSeries() {
        val tv = run.start().tv()
        run.play(tv, 0, 0)
        run.key(KeyEvent.KEYCODE_INFO)
        repeat(4) { run.key(KeyEvent.KEYCODE_BACK) } // info bar, category list, channel list, then the exit dialog
        val exit = shown<ExitDialog>(tv, "exit")
        run.press(exit.binding.restartButton)
        run.waitFor(SeriesFragment::class.java)
        assertFalse(exit.isAdded)
    }

    @Test
    fun otherKeysOpenTheirScreens() {
        var tv = run.start().tv()
        run.play(tv, 0, 0)
        repeat(2) { run.key(KeyEvent.KEYCODE_BACK) }
        run.key(KeyEvent.KEYCODE_F8)
        assertTrue(tv.binding.tvCategoryList.isVisible && tv.binding.channelList.isVisible)
        run.key(KeyEvent.KEYCODE_F2)
        val picker = run.waitFor(SelectFavCategoryFragment::class.java)
        assertEquals("News One", picker.requireArguments().getParcelable<Channel>("channel")!!.name)
        picker.dismiss()
        run.idle()
        run.key(KeyEvent.KEYCODE_PROG_BLUE) // a STALKER server has no colour keys
        assertTrue(tv.childFragmentManager.findFragmentByTag("simpleExit2") == null)
        tv.serverType = ServerType.LIVING
        run.key(KeyEvent.KEYCODE_PROG_BLUE)
        shown<SimpleExitDialog>(tv, "simpleExit2").dismiss()
        run.idle()
        run.key(KeyEvent.KEYCODE_F7)
        run.waitFor(MovieFragment::class.java)
    }
}
