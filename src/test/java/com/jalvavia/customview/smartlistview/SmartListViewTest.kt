package com.jalvavia.customview.smartlistview

import android.app.Activity
import android.os.Looper
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.stalker.StalkerPrefixAdapter
import com.fourk.general.R
import databinding.ChannelNameBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SmartListViewTest {
    private lateinit var list: SmartListView
    private lateinit var adapter: StalkerPrefixAdapter

    @Before
    fun setUp() {
        WidgetBindings.register()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        list = SmartListView(activity)
        adapter = StalkerPrefixAdapter(activity, arrayListOf("00:1A:79", "00:1B:22", "00:2C:33"))
        activity.setContentView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        list.adapter = adapter
        list.requestFocus()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun press(keyCode: Int) {
        list.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        list.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun rowsShowTheirItems() {
        val row = DataBindingUtil.getBinding<ChannelNameBase>(list.getChildAt(1))!!
        assertEquals("00:1B:22", row.nameText.text.toString())
    }

    @Test
    fun dpadMovesTheSelectionAndOkClicksIt() {
        val selected = mutableListOf<Int>()
        var clicked = -1
        list.setup(adapter, onSelect = { selected += it }, onClick = { clicked = it })

        press(KeyEvent.KEYCODE_DPAD_DOWN)
        press(KeyEvent.KEYCODE_DPAD_DOWN)
        press(KeyEvent.KEYCODE_DPAD_DOWN)
        press(KeyEvent.KEYCODE_DPAD_UP)
        assertEquals(listOf(1, 2, 1), selected)
        assertEquals(-1, clicked)

        press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(1, clicked)
        assertEquals(1, list.clickedPosition)
        assertEquals(1, adapter.selectedPosition)
    }

    @Test
    fun moveModeCarriesTheItemAndSavesTheNewOrder() {
        var saved: List<String>? = null
        list.setup(adapter, onSave = { saved = ArrayList(adapter.items) })

        press(KeyEvent.KEYCODE_DPAD_DOWN)
        list.toggleMoveMode()
        press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertNull(saved)

        list.toggleMoveMode()
        assertEquals(listOf("00:1A:79", "00:2C:33", "00:1B:22"), saved)
        val row = DataBindingUtil.getBinding<ChannelNameBase>(list.getChildAt(2))!!
        assertEquals("00:1B:22", row.nameText.text.toString())
    }
}
