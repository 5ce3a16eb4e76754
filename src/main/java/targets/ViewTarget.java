package targets;

import android.view.View;

/** The view a showcase highlights. */
public final class ViewTarget {
    public final View view;

    public ViewTarget(View view) {
        this.view = view;
    }
}
