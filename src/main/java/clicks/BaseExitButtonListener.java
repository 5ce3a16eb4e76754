package clicks;

import androidx.fragment.app.DialogFragment;

/** BaseExitDialog's name for ExitButtonListener: the same button, kind 0 or 1. */
public final class BaseExitButtonListener extends ExitButtonListener {
    public BaseExitButtonListener(DialogFragment dialog, int kind) {
        super(dialog, kind);
    }
}
