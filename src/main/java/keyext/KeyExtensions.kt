package keyext

import android.view.KeyEvent

/** True for the digit keys of the remote (0-9, also on a number pad). */
fun isNumberKey(keyCode: Int): Boolean =
    keyCode in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9 || keyCode in KeyEvent.KEYCODE_NUMPAD_0..KeyEvent.KEYCODE_NUMPAD_9

/** The digit a digit key stands for. */
fun keyToNumber(keyCode: Int): Int =
    if (keyCode >= KeyEvent.KEYCODE_NUMPAD_0) keyCode - KeyEvent.KEYCODE_NUMPAD_0 else keyCode - KeyEvent.KEYCODE_0
