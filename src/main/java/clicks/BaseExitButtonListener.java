package clicks;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/** BaseExitDialog's name for ExitButtonListener: the same button, kind 0 or 1. */
public final class BaseExitButtonListener implements View.OnClickListener {
    private final ExitButtonListener listener;

    public BaseExitButtonListener(DialogFragment dialog, int kind) {
        listener = new ExitButtonListener(dialog, kind);
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }
}
