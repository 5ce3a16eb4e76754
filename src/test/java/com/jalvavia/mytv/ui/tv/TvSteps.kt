package com.jalvavia.mytv.ui.tv

import adapter.BaseListAdapter
import android.app.Dialog
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import category.CategoryItem
import com.jalvavia.customview.smartlistview.SmartListView
import com.jalvavia.mytv.AppRun
import com.jalvavia.tvmanager.data.Channel
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.db.TvDatabase
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/* Steps on the TV screen shared by its tests: the user's remote keys, what the screen shows, what is stored. */

/**
 * The TV screen once its category list is filled. With nothing focused, the window focuses its
 * first focusable view on the first D-pad press (the harness hands keys to the activity only).
 */
fun AppRun.tv(): TvFragment = waitFor(TvFragment::class.java).also { tv ->
    check(until { tv.binding.tvCategoryList.count > 0 })
    if (activity.window.decorView.findFocus() == null) activity.window.decorView.restoreDefaultFocus()
    ShadowLooper.idleMainLooper()
}

/** Closes the app and starts it again with what it stored. */
fun AppRun.restart(): TvFragment {
    controller.pause().stop().destroy()
    return start().tv()
}

/** The names a list shows, top down. */
fun names(list: SmartListView): List<String?> = (list.adapter as? BaseListAdapter<*, *>)?.items.orEmpty().map {
    when (it) {
        is Channel -> it.name
        is CategoryItem -> it.name
        else -> it.toString()
    }
}

/** Moves the focused list's highlight from row [from] to row [to] with up/down. */
fun AppRun.move(from: Int, to: Int) =
    repeat(Math.abs(to - from)) { key(if (to > from) KeyEvent.KEYCODE_DPAD_DOWN else KeyEvent.KEYCODE_DPAD_UP) }

/** Highlights row [to] of the focused category list and clicks it (OK). */
fun AppRun.pickCategory(tv: TvFragment, to: Int) {
    move(tv.categorySelection.coerceAtLeast(0), to)
    key(KeyEvent.KEYCODE_DPAD_CENTER)
}

/** Highlights row [to] of the focused channel list and clicks it (OK). */
fun AppRun.pickChannel(tv: TvFragment, to: Int) {
    move(tv.channelSelection.coerceAtLeast(0), to)
    key(KeyEvent.KEYCODE_DPAD_CENTER)
}

/** D-pad right: the window moves the focus to the view on the right (the harness hands keys to the activity only). */
fun AppRun.right() {
    key(KeyEvent.KEYCODE_DPAD_RIGHT)
    activity.window.decorView.findFocus()?.focusSearch(View.FOCUS_RIGHT)?.requestFocus(View.FOCUS_RIGHT)
    ShadowLooper.idleMainLooper()
}

/** Opens category [category] and plays its channel [channel]. */
fun AppRun.play(tv: TvFragment, category: Int, channel: Int) {
    pickCategory(tv, category)
    check(until { tv.binding.channelList.count > 0 && tv.channelAdapter.items[0].categoryId == tv.categoryAdapter.getItem(category).id }) {
        "category $category not opened: ${names(tv.binding.channelList)} ${tv.channelAdapter.items.map { it.categoryId }} ${tv.categoryAdapter.items.map { it.id }} pos=${tv.categoryPosition} sel=${tv.categorySelection} focus=${activity.window.decorView.findFocus()}"
    }
    right()
    pickChannel(tv, channel)
    check(until { mediaUri(tv)?.endsWith("/" + tv.channelAdapter.getItem(channel).id + ".ts") == true }) { "not played: ${mediaUri(tv)} sel=${tv.channelSelection} focus=${activity.window.decorView.findFocus()}" }
}

/** Focuses a button and presses OK on it, in the window (screen or dialog) showing it. */
fun AppRun.press(view: View) {
    view.requestFocus()
    view.rootView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER))
    view.rootView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER))
    ShadowLooper.idleMainLooper()
}

/** Presses [code] in a dialog window (PIN entry, dialog screens). */
fun AppRun.key(dialog: Dialog, code: Int) {
    dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
    dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
    ShadowLooper.idleMainLooper()
}

/** Types [digits] on the remote into the PIN dialog on view. */
fun AppRun.typePin(digits: String): Dialog {
    val dialog = ShadowDialog.getLatestDialog()
    digits.forEach { key(dialog, KeyEvent.KEYCODE_0 + (it - '0')) }
    return dialog
}

/** Whether row [row] of a list shows its lock icon. */
fun lockShown(list: SmartListView, row: Int): Boolean = list.getChildAt(row)!!.findViewById<View>(com.fourk.general.R.id.lock)!!.isVisible

/** The stream link the player was given. */
fun mediaUri(tv: TvFragment): String? = tv.smartExoPlayer.exoPlayer?.currentMediaItem?.localConfiguration?.uri?.toString()

/** The texts shown in a view and its children. */
fun texts(view: View): List<String> = when {
    !view.isVisible -> emptyList()
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    view is TextView -> listOf(view.text.toString())
    else -> emptyList()
}

/** The texts shown in the app's window (snackbars included). */
fun AppRun.shown(): List<String> = texts(activity.window.decorView)

/** What the app stored: the channels of a category, the TV categories (profile 1, the one logged in). */
fun AppRun.storedChannels(categoryId: String): List<Channel> = TvDatabase(app).channelDao.getChannels("1", categoryId)
fun AppRun.storedCategories(): List<CategoryItem> = TvDatabase(app).categoryDao.getCategories("1", CategoryType.TV, true)
