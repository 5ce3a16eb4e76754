package fb

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Lifecycle

/** Hands each new text of a search field to [onQuery] while the screen is started. */
class SearchTextWatcher(private val lifecycle: Lifecycle, private val onQuery: (String?) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) onQuery(s?.toString())
    }
}
