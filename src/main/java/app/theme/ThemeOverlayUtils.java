/*
 * Builds the context a view should use for its theme. It reads materialThemeOverlay from the
 * view's attributes and default style. If an overlay is set and not already in place, it wraps the
 * context with that overlay and then forces any android:theme or app theme from the attributes on
 * top. Otherwise it returns the given context unchanged.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.fourk.general.R;

import androidx.appcompat.view.ContextThemeWrapper;

public final class ThemeOverlayUtils {
    /**
     * Index 0 is the platform theme attribute and index 1 the app one; the platform value wins
     * when both are set.
     */
    public static final int[] THEME_ATTRS = new int[] {android.R.attr.theme, R.attr.theme};

    public static final int[] MATERIAL_THEME_OVERLAY_ATTRS =
            new int[] {R.attr.materialThemeOverlay};

    /**
     * Wraps the context in a {@link ContextThemeWrapper} for the materialThemeOverlay attribute
     * and applies the {@link android.R.attr#theme} or {@link R.attr#theme} style on top of it.
     */
    public static Context createThemeOverlayContext(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, MATERIAL_THEME_OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        // 0 means no overlay is set, and the original context is returned.
        int themeResId = typedArray.getResourceId(0, 0);
        typedArray.recycle();

        // Prevents wrapping a second time when the context already carries this exact overlay.
        boolean alreadyThemed = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == themeResId;
        if (themeResId != 0 && !alreadyThemed) {
            ContextThemeWrapper wrappedContext = new ContextThemeWrapper(context, themeResId);

            // Read from the original context with no default style attribute or resource.
            typedArray = context.obtainStyledAttributes(attrs, THEME_ATTRS);
            int androidTheme = typedArray.getResourceId(0, 0);
            int appTheme = typedArray.getResourceId(1, 0);
            typedArray.recycle();

            int appliedTheme = androidTheme != 0 ? androidTheme : appTheme;
            if (appliedTheme != 0) {
                // force=true lets this style override the same attributes set by the overlay.
                wrappedContext.getTheme().applyStyle(appliedTheme, true);
            }

            return wrappedContext;
        } else {
            return context;
        }
    }
}
