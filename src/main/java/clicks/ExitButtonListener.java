package clicks;

import android.view.View;

import com.fourk.general.R;
import androidx.fragment.app.DialogFragment;

import navigation.FragmentUtils;

/** Exit dialog: kind 0 (TV) stays on the TV screen, kind 1 (login) opens the login screen. */
public final class ExitButtonListener implements View.OnClickListener {
    private final DialogFragment dialog;
    private final int kind;

    public ExitButtonListener(DialogFragment dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 0) FragmentUtils.navigate(dialog, R.id.loginFragment);
        dialog.dismiss();
    }
}
