package viewtools;

import android.graphics.PorterDuff;

import com.google.android.material.internal.ViewUtils;

/** View helpers of the text-field rows (Material's ViewUtils). */
public final class ViewTools {
    private ViewTools() {
    }

    /** The tint mode of an attribute value, or [defaultMode] for an unknown one. */
    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
        return ViewUtils.parseTintMode(value, defaultMode);
    }
}
