package handlers

import android.view.View

/** The settings screen's name for the shared click listener of [app.ui.clicks2.ActionClickListener]: the same codes. */
class ViewClickListener(action: Int, target: Any) : View.OnClickListener by app.ui.clicks2.ActionClickListener(action, target)
