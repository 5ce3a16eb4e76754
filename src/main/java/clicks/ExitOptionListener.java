/*
 * Navigates from the TV screen to the movies screen for kind 0, or to the series screen for any
 * other kind, then dismisses the dialog.
 */
package clicks;

import android.view.View;

import com.fourk.general.R;
import androidx.fragment.app.DialogFragment;

import navigation.FragmentUtils;

/** Exit dialog: kind 0 opens the movies, kind 1 the series. */
public final class ExitOptionListener implements View.OnClickListener {
    private final DialogFragment dialog;
    /**
     * Not only 1: every nonzero value picks the series action.
     */
    private final int kind;

    public ExitOptionListener(DialogFragment dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        FragmentUtils.navigate(dialog, kind == 0 ? R.id.action_tvFragment_to_movieFragment : R.id.action_tvFragment_to_seriesFragment);
        dialog.dismiss();
    }
}
