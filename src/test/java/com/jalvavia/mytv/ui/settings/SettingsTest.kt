package com.jalvavia.mytv.ui.settings

import adapter.BaseListAdapter
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import category.CategoryItem
import com.fourk.general.R
import com.jalvavia.customview.smartlistview.SmartListView
import com.jalvavia.mytv.AppRun
import com.jalvavia.mytv.ui.exit.ExitDialog
import com.jalvavia.mytv.ui.movie.MovieFragment
import com.jalvavia.mytv.ui.settings.hidecategory.MovieCategoryHideListFragment
import com.jalvavia.mytv.ui.settings.hidecategory.SeriesCategoryHideListFragment
import com.jalvavia.mytv.ui.settings.hidecategory.TvCategoryHideListFragment
import com.jalvavia.mytv.ui.tv.TvFragment
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.db.TvDatabase
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPrefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The settings screen, reached from the TV screen's exit dialog, and its hide-category lists. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val run = AppRun()

    @After
    fun stop() = run.stop()

    /** The categories the TV screen listed at the start. */
    private var tvCategories = emptyList<String?>()

    /** The app's start → TV screen → menu → exit dialog's settings button → the settings screen. */
    private fun openSettings(): SettingsFragment {
        val tv = run.start().waitFor(TvFragment::class.java)
        check(run.until { tv.binding.tvCategoryList.count > 0 })
        tvCategories = (tv.binding.tvCategoryList.adapter as BaseListAdapter<*, *>).items.map { (it as CategoryItem).name }
        repeat(2) { run.key(KeyEvent.KEYCODE_BACK) } // category list, channel list
        run.key(KeyEvent.KEYCODE_MENU)
        lateinit var exit: ExitDialog
        check(run.until { tv.childFragmentManager.fragments.filterIsInstance<ExitDialog>().firstOrNull()?.also { exit = it }?.binding != null })
        exit.binding.settingsButton.performClick()
        return run.waitFor(SettingsFragment::class.java)
    }

    private fun frame() = run.activity.supportFragmentManager.findFragmentById(R.id.settings_frame_layout)

    private inline fun <reified T> waitForList(): SmartListView {
        check(run.until { frame() is T && (list()?.count ?: 0) > 0 }) { "no ${T::class.java.simpleName} list; frame: ${frame()}" }
        return list()!!
    }

    private fun list(): SmartListView? = (frame()?.view as? ViewGroup)?.let { find<SmartListView>(it).firstOrNull() }

    private inline fun <reified T : View> find(root: View): List<T> = all(root).filterIsInstance<T>()

    private fun all(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    private fun names(list: SmartListView) = (list.adapter as BaseListAdapter<*, *>).items.map { (it as CategoryItem).name }

    /** Each row's switch, as the list draws it. */
    private fun switches(list: SmartListView): List<Boolean> {
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 800, 2000)
        return (0 until list.childCount).map { find<SwitchCompat>(list.getChildAt(it)).single().isChecked }
    }

    private fun button(id: Int) = frame()!!.requireView().findViewById<View>(id)!!

    private fun shownTexts(): List<String> = find<TextView>(run.activity.window.decorView).map { it.text.toString() }

    private fun hidden(type: CategoryType) = TvDatabase(run.app).use { db -> db.categoryDao.getCategories(profileId(), type, true).filter { it.hidden == true }.map { it.name } }

    private fun profileId() = json.decodeFromString(Profile.serializer(), run.app.sharedPrefs().getString("portalUrl", "")!!).id.toString()

    @Test
    fun settingsListsItsItemsAndTheTabsSwapTheHideLists() {
        val settings = openSettings()
        assertEquals(listOf("EPG", "Category\n DENEME"), (settings.binding.settingsList.adapter as BaseListAdapter<*, *>).items.map { (it as setting.SettingItem).title })
        assertEquals(listOf("News", "Sports", "Late Night"), names(waitForList<TvCategoryHideListFragment>()))
        settings.binding.secondTabButton.performClick()
        assertEquals(listOf("Action", "Comedy"), names(waitForList<MovieCategoryHideListFragment>()))
        settings.binding.thirdTabButton.performClick()
        assertEquals(listOf("Drama", "Documentary"), names(waitForList<SeriesCategoryHideListFragment>()))
        settings.binding.mainTabButton.performClick()
        waitForList<TvCategoryHideListFragment>()
    }

    /** Down to [row] of the hide list from its top row, then OK. */
    private fun toggle(list: SmartListView, row: Int) {
        list.requestFocus()
        repeat(row) { run.key(KeyEvent.KEYCODE_DPAD_DOWN) }
        run.key(KeyEvent.KEYCODE_DPAD_CENTER)
    }

    @Test
    fun aHideSavedOnTheBackDialogIsSeenOnTheTvScreen() {
        openSettings()
        val list = waitForList<TvCategoryHideListFragment>()
        assertEquals(listOf(true, true, true), switches(list))
        toggle(list, 1)
        assertEquals(listOf(true, false, true), switches(list))
        run.key(KeyEvent.KEYCODE_BACK)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.save)!!.performClick()
        run.waitFor(TvFragment::class.java)
        assertEquals(listOf("Sports"), hidden(CategoryType.TV))
        // Started again: the TV screen lists the categories left shown, the hide list the hidden one switched off.
        run.controller.pause().stop().destroy()
        openSettings()
        assertTrue(tvCategories.toString(), "News" in tvCategories && "Sports" !in tvCategories)
        assertEquals(listOf(true, false, true), switches(waitForList<TvCategoryHideListFragment>()))
    }

    @Test
    fun saveWithNothingSelectedIsRefusedAndSelectAllSelectsAll() {
        val settings = openSettings()
        settings.binding.secondTabButton.performClick()
        val list = waitForList<MovieCategoryHideListFragment>()
        button(R.id.unselect_all).performClick()
        assertEquals(listOf(false, false), switches(list))
        button(R.id.save).performClick()
        check(run.until { "You must select at least a category!" in shownTexts() })
        assertEquals(emptyList<String>(), hidden(CategoryType.MOVIE))
        button(R.id.select_all).performClick()
        assertEquals(listOf(true, true), switches(list))
        toggle(list, 1)
        button(R.id.save).performClick()
        check(run.until { "Saved Successfully!" in shownTexts() })
        assertEquals(listOf("Comedy"), hidden(CategoryType.MOVIE))
        // Saved again on the back dialog, which goes to the TV screen; the movie screen lists the rest.
        run.key(KeyEvent.KEYCODE_BACK)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.save)!!.performClick()
        run.waitFor(TvFragment::class.java)
        run.key(KeyEvent.KEYCODE_F7)
        val movies = run.waitFor(MovieFragment::class.java)
        check(run.until { runCatching { movies.categoryAdapter.count > 0 }.getOrDefault(false) })
        assertEquals(listOf("Favorites", "History", "Action"), movies.categoryAdapter.items.map { (it as CategoryItem).name })
    }

    @Test
    fun seriesListSelectsUnselectsAndSaves() {
        val settings = openSettings()
        settings.binding.thirdTabButton.performClick()
        val list = waitForList<SeriesCategoryHideListFragment>()
        button(R.id.unselect_all).performClick()
        assertEquals(listOf(false, false), switches(list))
        button(R.id.save).performClick()
        check(run.until { "You must select at least a category!" in shownTexts() })
        button(R.id.select_all).performClick()
        toggle(list, 0)
        button(R.id.save).performClick()
        check(run.until { "Saved Successfully!" in shownTexts() })
        assertEquals(listOf("Drama"), hidden(CategoryType.SERIES))
    }

    @Test
    fun discardOnTheBackDialogClosesIt() {
        openSettings()
        waitForList<TvCategoryHideListFragment>()
        run.key(KeyEvent.KEYCODE_BACK)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.cancel)!!.performClick()
        run.idle()
        assertTrue(!dialog.isShowing)
        run.waitFor(SettingsFragment::class.java)
        assertEquals(emptyList<String>(), hidden(CategoryType.TV))
    }
}
