package vb

import android.app.Dialog
import databinding.PinBindingBase

/** The PIN entry: its binding (the PinView) and the dialog showing it. */
class PinDialog(val binding: PinBindingBase, val dialog: Dialog)
