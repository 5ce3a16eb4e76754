package listeners

import android.view.View

/** The settings screen's name for the shared click listener of [app.ui.clicks.ActionClickListener]: the same codes. */
class ActionClickListener(action: Int, target: Any) : View.OnClickListener by app.ui.clicks.ActionClickListener(action, target)
