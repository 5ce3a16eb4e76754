package clicks;

import androidx.fragment.app.DialogFragment;

/** BaseExitDialog's name for ExitOptionListener: the same button, kind 0 or 1. */
public final class BaseExitOptionListener extends ExitOptionListener {
    public BaseExitOptionListener(DialogFragment dialog, int kind) {
        super(dialog, kind);
    }
}
