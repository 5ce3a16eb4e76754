package clicks;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.fourk.general.R;

import navigation.FragmentUtils;

/** Exit dialog: its settings button opens the settings screen. */
public final class ExitActionListener implements View.OnClickListener {
    private final DialogFragment dialog;

    public ExitActionListener(int kind, DialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        FragmentUtils.navigate(dialog, R.id.action_tvFragment_to_settingsFragment);
        dialog.dismiss();
    }
}
