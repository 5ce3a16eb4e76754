/*
 * Ends the app by finishing the activity behind the clicked view, together with the activities
 * below it that share its affinity.
 */
package clicks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/** Confirm of the simple exit dialog (kind 0): ends the app. */
public final class SimpleExitClickListener implements View.OnClickListener {
    public final int kind;

    public SimpleExitClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        // A view's context may be a wrapper such as a ContextThemeWrapper, so base contexts are
        // unwrapped until an Activity appears or no wrapper remains.
        while (!(context instanceof Activity) && context instanceof ContextWrapper)
            context = ((ContextWrapper) context).getBaseContext();
        // When no Activity is found, the click does nothing.
        if (context instanceof Activity)
            ((Activity) context).finishAffinity();
    }
}
