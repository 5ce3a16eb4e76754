package app.ui.click

import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import category.CategoryItem
import com.jalvavia.customview.smartlistview.SmartListView

/**
 * The keys of a hide-category list (kind 0 movies, 1 TV): OK on a row switches that category
 * between shown and hidden in the choice being edited; other keys go on to the list. The row and
 * its category are read from the list the key came to.
 */
@Suppress("UNUSED_PARAMETER")
class CategoryKeyListener(fragment: Fragment, kind: Int) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_DPAD_CENTER && keyCode != KeyEvent.KEYCODE_ENTER) return false
        if (event.action != KeyEvent.ACTION_UP) return true
        val list = v as SmartListView
        val adapter = list.baseAdapter ?: return true
        val position = list.selectedItemPosition
        if (position < 0) return true
        val item = adapter.getItem(position) as? CategoryItem ?: return true
        item.selected = !item.selected
        adapter.notifyDataSetChanged()
        return true
    }
}
