/*
 * Shows the PIN dialog on a plain Robolectric activity and types into its pin view through a
 * PinTextWatcher, idling the main looper after each entry. A wrong four-digit PIN leaves the
 * callback unused, keeps the dialog open and clears the field. PinTextWatcher.PIN hands 4 to the
 * callback and closes the dialog.
 */
package vb

import android.app.Activity
import android.os.Looper
import com.fourk.general.R
import com.jalvavia.customview.smartlistview.WidgetBindings
import navext.showPinDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PinDialogTest {
    @Test
    fun rightPinOpensTheItemAndWrongPinIsRefused() {
        WidgetBindings.register()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        var opened = -1
        // As the TV screen does for a locked channel at position 4.
        val dialog = activity.showPinDialog()
        val pinView = dialog.binding.pinView
        // 4 is the position handed back through the callback; opened stays -1 while the callback
        // has not run.
        pinView.addTextChangedListener(PinTextWatcher(dialog, { opened = it }, 4))

        pinView.setText("1234")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(-1, opened)
        assertTrue(dialog.dialog.isShowing)
        assertEquals("", pinView.text.toString())

        pinView.setText(PinTextWatcher.PIN)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(4, opened)
        assertFalse(dialog.dialog.isShowing)
    }
}
