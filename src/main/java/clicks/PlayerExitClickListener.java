package clicks;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/** Player exit dialog: cancel closes the dialog and the player keeps playing. */
public final class PlayerExitClickListener implements View.OnClickListener {
    private final DialogFragment dialog;

    public PlayerExitClickListener(int kind, DialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
