package textfield;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/** BaseExitDialog's name for FocusListener: the focused button grows a little. */
public final class FocusHandler implements View.OnFocusChangeListener {
    private final FocusListener listener;

    public FocusHandler(int kind, DialogFragment dialog) {
        listener = new FocusListener(kind, dialog);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        listener.onFocusChange(view, hasFocus);
    }
}
