package clicks;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/** BaseExitDialog's name for ExitClickListener: the same button, kind 0 or 1. */
public final class BaseExitClickListener implements View.OnClickListener {
    private final ExitClickListener listener;

    public BaseExitClickListener(DialogFragment dialog, int kind) {
        listener = new ExitClickListener(dialog, kind);
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }
}
