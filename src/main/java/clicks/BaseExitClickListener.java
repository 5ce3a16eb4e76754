package clicks;

import androidx.fragment.app.DialogFragment;

/** BaseExitDialog's name for ExitClickListener: the same button, kind 0 or 1. */
public final class BaseExitClickListener extends ExitClickListener {
    public BaseExitClickListener(DialogFragment dialog, int kind) {
        super(dialog, kind);
    }
}
