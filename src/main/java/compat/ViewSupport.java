package compat;

import android.view.View;

import androidx.core.view.ViewCompat;

/** View helpers of the text-field rows (AndroidX ViewCompat), grouped as the callers name them. */
public final class ViewSupport {
    private ViewSupport() {
    }

    public static final class AccessibilityImpl {
        public static void setAccessibilityLiveRegion(View view, int mode) {
            ViewCompat.setAccessibilityLiveRegion(view, mode);
        }
    }

    public static final class PaddingImpl {
        public static int getPaddingStart(View view) {
            return ViewCompat.getPaddingStart(view);
        }

        public static void setPaddingRelative(View view, int start, int top, int end, int bottom) {
            ViewCompat.setPaddingRelative(view, start, top, end, bottom);
        }
    }
}
