package textfield;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/** Exit dialog: the focused button grows a little, as the info bar's buttons do. */
public final class FocusListener implements View.OnFocusChangeListener {
    public FocusListener(int kind, DialogFragment dialog) {
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        float scale = hasFocus ? 1.1f : 1f;
        view.animate().scaleX(scale).scaleY(scale).start();
    }
}
