package listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.jalvavia.base.BaseDialogFragment;

/**
 * Hands the key presses of a dialog screen to its onKey; the press is kept from the dialog's own
 * handling (back closing it) while the screen sets keepAlive.
 */
public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    private final BaseDialogFragment<?> fragment;

    public DialogKeyListener(BaseDialogFragment<?> fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN)
            fragment.onKey(keyCode, event);
        return fragment.keepAlive;
    }
}
