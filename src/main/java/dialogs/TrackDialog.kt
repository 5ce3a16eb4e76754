package dialogs

import android.app.Dialog
import databinding.DialogVlcTrackBinding

/** The audio/subtitle track picker: its binding (title, track list) and the dialog showing it. */
class TrackDialog(val binding: DialogVlcTrackBinding, val dialog: Dialog)
