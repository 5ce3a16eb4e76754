/*
 * Static helpers for a TextInputLayout's CheckableImageButton icons. updateClickable derives
 * focus, click and accessibility state from the listeners present, toScaleType maps an attribute
 * integer to a scale type, applyTint puts a tint list or mode on a mutated copy of the drawable,
 * and refreshDrawableState resolves one color for the field's and icon's combined state.
 */
package app.textfield;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

/** The text field's icon buttons: clickable state, scale type and tint. */
final class IconViews {
    private IconViews() {
    }

    /** Clickable while it has a click listener, focusable while it has either listener. */
    static void updateClickable(CheckableImageButton view, View.OnLongClickListener onLongClickListener) {
        boolean hasOnClick = view.hasOnClickListeners();
        boolean hasOnLongClick = onLongClickListener != null;
        // Focus and accessibility follow either listener, but clickable and pressable follow only
        // the plain click listener, so an icon with just a long-click listener is focusable yet
        // shows no press state.
        boolean clickable = hasOnClick || hasOnLongClick;
        view.setFocusable(clickable);
        view.setClickable(hasOnClick);
        view.setPressable(hasOnClick);
        view.setLongClickable(hasOnLongClick);
        // An icon with neither listener is hidden from accessibility services.
        ViewCompat.setImportantForAccessibility(view, clickable
                ? ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES : ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    /** The scale type of a startIconScaleType attribute value. */
    static ImageView.ScaleType toScaleType(int value) {
        // Value 4, and any value not listed, gives CENTER.
        switch (value) {
            case 0: return ImageView.ScaleType.FIT_XY;
            case 1: return ImageView.ScaleType.FIT_START;
            case 2: return ImageView.ScaleType.FIT_CENTER;
            case 3: return ImageView.ScaleType.FIT_END;
            case 5: return ImageView.ScaleType.CENTER_CROP;
            case 6: return ImageView.ScaleType.CENTER_INSIDE;
            default: return ImageView.ScaleType.CENTER;
        }
    }

    static void applyTint(TextInputLayout layout, CheckableImageButton view, ColorStateList tint, PorterDuff.Mode mode) {
        Drawable icon = view.getDrawable();
        if (icon != null && (tint != null || mode != null)) {
            // Wrapping and mutating gives the icon its own drawable state, so the tint does not
            // change other drawables loaded from the same resource.
            icon = DrawableCompat.wrap(icon).mutate();
            if (tint != null) DrawableCompat.setTintList(icon, tint);
            if (mode != null) DrawableCompat.setTintMode(icon, mode);
        }
        // The image is set again only when wrapping produced a different drawable object.
        if (view.getDrawable() != icon) view.setImageDrawable(icon);
    }

    /** Tints the icon for the field's current state (its own state and the field's). */
    static void refreshDrawableState(TextInputLayout layout, CheckableImageButton view, ColorStateList tint) {
        Drawable icon = view.getDrawable();
        // A tint that is not stateful has no per-state color to resolve.
        if (icon == null || tint == null || !tint.isStateful()) return;
        int[] fieldState = layout.getDrawableState();
        int[] iconState = view.getDrawableState();
        // For example, a field state of 2 entries and an icon state of 3 give a 5-entry array,
        // with the field's entries first.
        int[] state = java.util.Arrays.copyOf(fieldState, fieldState.length + iconState.length);
        System.arraycopy(iconState, 0, state, fieldState.length, iconState.length);
        icon = DrawableCompat.wrap(icon).mutate();
        // The color for the combined state (the default when nothing matches) becomes a
        // single-color tint, so it stays fixed until the next refresh.
        DrawableCompat.setTintList(icon, ColorStateList.valueOf(tint.getColorForState(state, tint.getDefaultColor())));
        view.setImageDrawable(icon);
    }
}
