package vb

import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import com.fourk.general.R

/**
 * Checks the PIN once all its digits are typed: the right one closes the dialog and opens the
 * protected item (onSuccess(position)); a wrong one is cleared and the dialog stays.
 */
class PinTextWatcher(
    private val dialog: PinDialog,
    private val onSuccess: (Int) -> Unit,
    private val position: Int
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        val pinView = dialog.binding.pinView
        if (s.length < pinView.itemCount) return
        if (s.toString() == PIN) {
            dialog.dialog.dismiss()
            onSuccess(position)
        } else {
            s.clear()
            Toast.makeText(pinView.context, R.string.wrong_pin, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        /** The portal's default parental PIN. */
        const val PIN = "0000"
    }
}
