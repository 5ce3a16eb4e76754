package com.jalvavia.customview.smartlistview

import adapter.BaseListAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.ListAdapter
import android.widget.ListView
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * The list of the TV, series and settings screens, driven by the remote. D-pad up/down moves the
 * current row (reported to onSelect); OK or a tap clicks it (onItemClick, and the adapter marks it
 * selected); a long OK or long tap is a long click. In move mode up/down carries the current item
 * along the list, and leaving move mode hands the new order (the adapter's items) to onSave. With a
 * profileId the clicked position is kept per profile and list (getSavedLastPosition).
 */
class SmartListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ListView(context, attrs) {

    @JvmField
    var focused = false

    @JvmField
    val coroutineScope: CoroutineScope = MainScope()

    @JvmField
    var focusChangeCallback: ((Boolean) -> Unit)? = null

    /** Launched on each focus change, after the list's own focus handling: puts the cursor back. */
    @JvmField
    val focusUpdate: suspend CoroutineScope.() -> Unit = {
        if (focused) setSelection(cursor)
    }

    var onItemClick: ((Int) -> Unit)? = null

    var clickedPosition = -1
        private set

    var longClickedPosition = -1
        private set

    private var moveMode = false
    private var cursor = 0
    private var longPressed = false
    private var onSelect: ((Int) -> Unit)? = null
    private var onLongClick: ((Int) -> Unit)? = null
    private var onSave: (() -> Unit)? = null
    private var profileId: String? = null

    val baseAdapter: BaseListAdapter<*, *>?
        get() = adapter as? BaseListAdapter<*, *>

    init {
        onFocusChangeListener = SmartListFocusListener(0, this)
        setOnItemClickListener { _, _, position, _ -> clickItem(position) }
        setOnItemLongClickListener { _, _, position, _ ->
            longClickItem(position)
            true
        }
    }

    @JvmOverloads
    fun setup(
        adapter: BaseListAdapter<*, *>? = null,
        onSelect: ((Int) -> Unit)? = null,
        onClick: ((Int) -> Unit)? = null,
        onLongClick: ((Int) -> Unit)? = null,
        onFocused: ((Boolean) -> Unit)? = null,
        onSave: (() -> Unit)? = null,
        profileId: String? = null
    ) {
        adapter?.let { setBaseAdapter(it) }
        this.onSelect = onSelect
        onItemClick = onClick
        this.onLongClick = onLongClick
        focusChangeCallback = onFocused
        this.onSave = onSave
        this.profileId = profileId
    }

    override fun setAdapter(adapter: ListAdapter?) {
        super.setAdapter(adapter)
        val selector = (adapter as? BaseListAdapter<*, *>)?.selector ?: 0
        if (selector != 0) setSelector(selector)
    }

    fun setBaseAdapter(adapter: BaseListAdapter<*, *>) {
        if (getAdapter() !== adapter) setAdapter(adapter)
    }

    /** Moves the current row (the highlighted one) without clicking it. */
    override fun setSelection(position: Int) {
        cursor = position
        super.setSelection(position)
        onSelect?.invoke(position)
    }

    fun setCurrentPosition(position: Int) = setSelection(position)

    /** Clicks the current row again, e.g. to reopen it after the list was restored. */
    fun refresh() = clickItem(cursor)

    fun open() {
        visibility = VISIBLE
        requestFocus()
        setSelection(cursor)
    }

    fun close() {
        visibility = GONE
    }

    fun toggleMoveMode() {
        moveMode = !moveMode
        if (!moveMode) onSave?.invoke()
    }

    fun getSavedLastPosition(): Int =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(positionKey(), 0)

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_UP -> return moveCursor(-1)
            KeyEvent.KEYCODE_DPAD_DOWN -> return moveCursor(1)
            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                if (event.repeatCount == 0) {
                    longPressed = false
                    event.startTracking()
                }
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyLongPress(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            longPressed = true
            longClickItem(cursor)
            return true
        }
        return super.onKeyLongPress(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            if (!longPressed && !event.isCanceled) clickItem(cursor)
            longPressed = false
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    private fun moveCursor(step: Int): Boolean {
        val count = adapter?.count ?: 0
        val from = cursor.coerceIn(0, maxOf(count - 1, 0))
        val to = from + step
        if (to !in 0 until count) return false
        if (moveMode) baseAdapter?.let { moveItem(it, from, to) }
        setSelection(to)
        return true
    }

    /** Swaps the item at from with its neighbour at to; the clicked and selected marks go along. */
    private fun moveItem(adapter: BaseListAdapter<*, *>, from: Int, to: Int) {
        Collections.swap(adapter.items, from, to)
        adapter.selectedPosition = swapped(adapter.selectedPosition, from, to)
        clickedPosition = swapped(clickedPosition, from, to)
        adapter.notifyDataSetChanged()
    }

    private fun swapped(position: Int, from: Int, to: Int) =
        when (position) {
            from -> to
            to -> from
            else -> position
        }

    private fun clickItem(position: Int) {
        if (position !in 0 until (adapter?.count ?: 0)) return
        clickedPosition = position
        setSelection(position)
        baseAdapter?.let {
            it.setSelectedPosition(position)
            it.notifyDataSetChanged()
        }
        if (profileId != null) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putInt(positionKey(), position).apply()
        }
        onItemClick?.invoke(position)
    }

    private fun longClickItem(position: Int) {
        if (position !in 0 until (adapter?.count ?: 0)) return
        longClickedPosition = position
        onLongClick?.invoke(position)
    }

    private fun positionKey() = "$profileId/$id"

    companion object {
        private const val PREFS = "smart_list_positions"

        /**
         * [setup] in the form Java callers use: the list first, then its arguments, then the mask of
         * the arguments left to their defaults; every default is null, as are the arguments then.
         */
        @JvmStatic
        fun setup(
            view: SmartListView, adapter: BaseListAdapter<*, *>?, onSelect: ((Int) -> Unit)?,
            onClick: ((Int) -> Unit)?, onLongClick: ((Int) -> Unit)?, onFocused: ((Boolean) -> Unit)?,
            onSave: (() -> Unit)?, profileId: String?, mask: Int
        ) = view.setup(
            adapter, onSelect, onClick, onLongClick, onFocused, onSave, profileId
        )
    }
}
