/*
 * Handles an exit dialog button by kind. Kind 0 hands the click to SimpleExitClickListener to
 * finish the activity; any other kind navigates to the login destination and dismisses the dialog.
 */
package clicks;

import android.view.View;

import com.fourk.general.R;
import androidx.fragment.app.DialogFragment;

import navigation.FragmentUtils;

/** Exit dialog: kind 0 (exit) ends the app, kind 1 (portals) opens the login screen. */
public final class ExitClickListener implements View.OnClickListener {
    private final DialogFragment dialog;
    private final int kind;

    public ExitClickListener(DialogFragment dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            new SimpleExitClickListener(0).onClick(view);
        } else {
            FragmentUtils.navigate(dialog, R.id.loginFragment);
            // Kind 0 skips this dismissal because its activity is finishing.
            dialog.dismiss();
        }
    }
}
