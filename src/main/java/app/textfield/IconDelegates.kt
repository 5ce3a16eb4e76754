package app.textfield

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText

/** The end icon of a text field that clears its text: shown while there is text. */
class ClearTextDelegate(@JvmField var editText: EditText?, private val icon: View) {
    fun refreshIconState() {
        icon.visibility = if (editText?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}

/** The end icon of a password field that shows or hides the password: checked while it shows. */
class PasswordToggleDelegate(@JvmField var editText: EditText?, private val icon: View) {
    fun refreshIconState() {
        icon.isActivated = editText != null && editText!!.transformationMethod !is PasswordTransformationMethod
    }
}

/** A text field's start icon: a click on it runs [onClick]. */
class IconClickDelegate(private val onClick: () -> Unit) {
    fun handleIconClick() = onClick()
}
