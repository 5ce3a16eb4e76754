package extensions

import android.view.View
import androidx.fragment.app.Fragment
import app.util.AppUtils
import dialogs.TrackDialog

/** Kotlin call forms of the [AppUtils] view and dialog helpers. */
fun View.hide() = AppUtils.hide(this)

fun View.show() = AppUtils.show(this)

fun Fragment.createTrackDialog(): TrackDialog = AppUtils.createTrackDialog(this)
