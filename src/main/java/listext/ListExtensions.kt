package listext

import adapter.BaseListAdapter
import com.jalvavia.customview.smartlistview.SmartListView

/** Makes the adapter's item at position the list's current row and clicks it; other positions are ignored. */
fun SmartListView.selectItem(adapter: BaseListAdapter<*, *>, position: Int) {
    if (position !in 0 until adapter.count) return
    setCurrentPosition(position)
    refresh()
}
