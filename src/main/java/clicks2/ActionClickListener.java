package clicks2;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/** Simple exit dialog: its cancel button closes it. */
public final class ActionClickListener implements View.OnClickListener {
    private final DialogFragment dialog;

    public ActionClickListener(int kind, DialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
