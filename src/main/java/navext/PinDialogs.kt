package navext

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.fourk.general.R
import databinding.PinBindingBase
import vb.PinDialog

/** Shows the PIN entry (fragment_pin) over the screen; callers watch its pinView with a PinTextWatcher. */
fun Context.showPinDialog(): PinDialog {
    val dialog = Dialog(this, R.style.DialogTheme)
    val binding = DataBindingUtil.inflate<PinBindingBase>(LayoutInflater.from(this), R.layout.fragment_pin, null, false)
    dialog.window?.setWindowAnimations(R.style.DialogAnimation)
    dialog.setContentView(binding.root)
    dialog.show()
    binding.pinView.requestFocus()
    return PinDialog(binding, dialog)
}
