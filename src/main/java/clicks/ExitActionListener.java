package clicks;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.fourk.general.R;

import app.ui.clicks.ActionClickListener;

import navigation.FragmentUtils;

/**
 * Kind 0, exit dialog: its settings button opens the settings screen. Kind 1, player exit dialog:
 * confirm closes the player and the dialog (ActionClickListener 1).
 */
public final class ExitActionListener implements View.OnClickListener {
    private final DialogFragment dialog;
    private final int kind;

    public ExitActionListener(int kind, DialogFragment dialog) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            new ActionClickListener(1, dialog).onClick(view);
            return;
        }
        FragmentUtils.navigate(dialog, R.id.action_tvFragment_to_settingsFragment);
        dialog.dismiss();
    }
}
