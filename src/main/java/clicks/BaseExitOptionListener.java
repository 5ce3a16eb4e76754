package clicks;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/** BaseExitDialog's name for ExitOptionListener: the same button, kind 0 or 1. */
public final class BaseExitOptionListener implements View.OnClickListener {
    private final ExitOptionListener listener;

    public BaseExitOptionListener(DialogFragment dialog, int kind) {
        listener = new ExitOptionListener(dialog, kind);
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }
}
