package clicks;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.ui.clicks.FragmentClickListener;

/** Player exit dialog: cancel closes the dialog and the player keeps playing (FragmentClickListener 0). */
public final class PlayerExitClickListener implements View.OnClickListener {
    private final FragmentClickListener listener;

    public PlayerExitClickListener(int kind, DialogFragment dialog) {
        listener = new FragmentClickListener(kind, dialog);
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }
}
