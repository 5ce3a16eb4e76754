package compat;

import android.view.ViewGroup;

import androidx.core.view.MarginLayoutParamsCompat;

/** Margin helpers of the text-field rows (AndroidX MarginLayoutParamsCompat). */
public final class MarginSupport {
    private MarginSupport() {
    }

    public static void setMarginEnd(ViewGroup.MarginLayoutParams params, int marginEnd) {
        MarginLayoutParamsCompat.setMarginEnd(params, marginEnd);
    }
}
