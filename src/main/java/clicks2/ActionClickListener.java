package clicks2;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * The exit dialogs' name for app.ui.clicks2.ActionClickListener: kind 3, BaseExitDialog's settings
 * button (the settings screen); kind 4, the simple exit dialog's cancel (closes it).
 */
public final class ActionClickListener implements View.OnClickListener {
    private final app.ui.clicks2.ActionClickListener listener;

    public ActionClickListener(int kind, DialogFragment dialog) {
        listener = new app.ui.clicks2.ActionClickListener(kind, dialog);
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }
}
