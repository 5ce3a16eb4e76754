package dialogs

import android.app.Dialog
import databinding.TrackListBase

/** The audio/subtitle track picker: its binding (title, track list) and the dialog showing it. */
class TrackDialog(val binding: TrackListBase, val dialog: Dialog)
