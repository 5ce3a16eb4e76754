package events

import android.view.KeyEvent

/** A remote-control key press, posted on the EventBus by the main activity for the screens. */
data class KeyDownEvent(val keyCode: Int, val keyEvent: KeyEvent?)
