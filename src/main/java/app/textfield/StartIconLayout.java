/*
 * Horizontal row at the start of a TextInputLayout that holds a checkable start icon followed by a
 * prefix text view. The constructor configures both from the supplied TintTypedArray: icon tint,
 * drawable, description, checkability, size, scale type, and prefix appearance, colour and text.
 * The row is shown only while the icon or the prefix is visible, and each change asks the input
 * layout to lay out again. Prefix padding is recomputed after every measure so it follows the edit
 * text's compound padding.
 */
package app.textfield;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.TintTypedArray;

import com.fourk.general.R;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.resources.MaterialResources;
import resources.ResourceUtils;

import com.google.android.material.internal.ViewUtils;

/**
 * Only a programmatic constructor exists, so this view is not meant to be inflated from XML.
 */
@SuppressLint("ViewConstructor")
public final class StartIconLayout extends LinearLayout {

    public final TextInputLayout inputLayout;
    public final CheckableImageButton startIconView;

    public final AppCompatTextView prefixTextView;
    /**
     * Null whenever the attribute text is empty; updateVisibility treats null as no prefix.
     */
    public CharSequence prefixText;
    /**
     * Starts at 0, so the constructor applies any positive size it reads.
     */
    public int startIconSize;
    public ImageView.ScaleType startIconScaleType;
    public ColorStateList startIconTintList;
    public PorterDuff.Mode startIconTintMode;
    public View.OnLongClickListener startIconLongClickListener;
    /**
     * When true, updateVisibility hides the prefix even if prefixText is set.
     */
    public boolean prefixSuppressed;

    public StartIconLayout(TextInputLayout inputLayout, TintTypedArray attr) {
        super(inputLayout.getContext());
        this.inputLayout = inputLayout;
        // Starts hidden; updateVisibility at the end of the constructor decides the final state.
        setVisibility(View.GONE);
        setOrientation(HORIZONTAL);
        setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));

        startIconView =
                (CheckableImageButton)
                        LayoutInflater.from(getContext())
                                .inflate(R.layout.design_text_input_start_icon, this, false);

        prefixTextView = new AppCompatTextView(getContext(), null);

        if (ResourceUtils.isLargeFontScale(getContext())) {
            MarginLayoutParamsCompat.setMarginEnd((MarginLayoutParams) startIconView.getLayoutParams(), 0);
        }
        CheckableImageButton iconButton = this.startIconView;
        // startIconLongClickListener is still null at this point, so both updateClickable calls
        // receive null and the icon starts with no click or long-click handlers.
        View.OnLongClickListener onLongClickListener = startIconLongClickListener;
        iconButton.setOnClickListener(null);
        IconViews.updateClickable(iconButton, onLongClickListener);
        startIconLongClickListener = null;
        CheckableImageButton iconView = this.startIconView;
        iconView.setOnLongClickListener(null);
        IconViews.updateClickable(iconView, null);


        // Tint list and mode are read before the drawable because setStartIconDrawable applies
        // whatever tint is set at that moment.
        if (attr.hasValue(67)) {
            startIconTintList = MaterialResources.getColorStateList(getContext(), attr, 67);
        }
        if (attr.hasValue(68)) {
            startIconTintMode =
                    ViewUtils.parseTintMode(attr.getInt(68, -1), null);
        }
        if (attr.hasValue(64)) {
            setStartIconDrawable(attr.getDrawable(64));
            if (attr.hasValue(63)) {
                CharSequence contentDescription = attr.getText(63);
                // Reference comparison skips a redundant set only when the identical object is
                // already present.
                if (startIconView.getContentDescription() != contentDescription) {
                    startIconView.setContentDescription(contentDescription);
                }
            }
            // The icon is checkable unless the attribute explicitly says otherwise.
            startIconView.setCheckable(attr.getBoolean(62, true));
        }
        // Defaults to the minimum touch target dimension when no size is given.
        int iconSize =
                attr.getDimensionPixelSize(
                        65,
                        getResources().getDimensionPixelSize(R.dimen.mtrl_min_touch_target_size));
        // A negative size aborts construction with IllegalArgumentException.
        if (iconSize < 0) {
            throw new IllegalArgumentException("startIconSize cannot be less than 0");
        }
        if (iconSize != startIconSize) {
            startIconSize = iconSize;
            startIconView.setMinimumWidth(iconSize);
            startIconView.setMinimumHeight(iconSize);
        }
        if (attr.hasValue(66)) {
            startIconScaleType = IconViews.toScaleType(attr.getInt(66, -1));
            startIconView.setScaleType(startIconScaleType);
        }

        prefixTextView.setVisibility(GONE);
        prefixTextView.setId(R.id.textinput_prefix_text);
        prefixTextView.setLayoutParams(
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewCompat.setAccessibilityLiveRegion(prefixTextView, 1);

        int resourceId = attr.getResourceId(58, 0);
        prefixTextView.setTextAppearance(resourceId);

        if (attr.hasValue(59)) {
            prefixTextView.setTextColor(attr.getColorStateList(59));
        }
        // The text view receives the raw text even when empty, but the field becomes null, so an
        // empty prefix stays hidden.
        CharSequence prefixText = attr.getText(57);
        this.prefixText = TextUtils.isEmpty(prefixText) ? null : prefixText;
        prefixTextView.setText(prefixText);
        // Visibility is settled before the children are added; the icon is already shown if a
        // drawable was set above.
        updateVisibility();
        addView(startIconView);
        addView(prefixTextView);
    }

    /**
     * A non-null drawable is tinted, shown and has its drawable state refreshed. Null hides the
     * icon and clears its click listeners and content description.
     */
    public final void setStartIconDrawable(Drawable startIconDrawable) {
        startIconView.setImageDrawable(startIconDrawable);
        if (startIconDrawable != null) {
            IconViews.applyTint(inputLayout, startIconView, startIconTintList, startIconTintMode);
            setStartIconVisible(true);
            IconViews.refreshDrawableState(inputLayout, startIconView, startIconTintList);
        } else {
            setStartIconVisible(false);
            // Ensure that we clear out any listener and content description as well
            CheckableImageButton iconButton = this.startIconView;
            // The current long-click listener decides clickability while the click listener is
            // removed; the field is cleared afterwards and the long-click listener is removed
            // next.
            View.OnLongClickListener listener = startIconLongClickListener;
            iconButton.setOnClickListener(null);
            IconViews.updateClickable(iconButton, listener);
            startIconLongClickListener = null;
            CheckableImageButton iconView = this.startIconView;
            iconView.setOnLongClickListener(null);
            IconViews.updateClickable(iconView, null);
            if (startIconView.getContentDescription() != null) {
                startIconView.setContentDescription(null);
            }
        }
    }

    /**
     * Acts only on a real change: calling with true while the icon is already VISIBLE does nothing
     * and triggers no layout request.
     */
    public final void setStartIconVisible(boolean visible) {
        if ((startIconView.getVisibility() == View.VISIBLE) != visible) {
            startIconView.setVisibility(visible ? View.VISIBLE : View.GONE);
            updatePrefixPadding();
            updateVisibility();
        }
    }

    /**
     * Does nothing until the input layout has an edit text. With the icon visible the prefix gets
     * no start padding; otherwise it takes the edit text's start padding. Top and bottom copy the
     * edit text's compound padding so the prefix lines up vertically with the text, and the end
     * uses a fixed dimension.
     */
    public final void updatePrefixPadding() {
        int startPadding = 0;
        TextView editText = inputLayout.getEditText();
        if (editText == null) {
            return;
        }
        if (startIconView.getVisibility() != View.VISIBLE) {
            startPadding =
                    ViewCompat.getPaddingStart(editText);
        }

        AppCompatTextView prefixTextView = this.prefixTextView;
        int paddingTop = editText.getCompoundPaddingTop();
        Resources resources = getContext().getResources();
        int paddingEnd =
                resources.getDimensionPixelSize(R.dimen.material_input_text_to_prefix_suffix_padding);
        int paddingBottom = editText.getCompoundPaddingBottom();
        ViewCompat.setPaddingRelative(
                prefixTextView,
                startPadding,
                paddingTop,
                paddingEnd,
                paddingBottom);
    }

    public final void updateVisibility() {
        // Example: prefix "$" not suppressed with the icon hidden gives a visible row and prefix;
        // null prefix with the icon hidden hides the whole row.
        int prefixVisibility = (prefixText != null && !prefixSuppressed) ? View.VISIBLE : View.GONE;
        boolean isStartIconVisible = startIconView.getVisibility() == View.VISIBLE;
        setVisibility(isStartIconVisible || prefixVisibility == View.VISIBLE ? View.VISIBLE : View.GONE);
        prefixTextView.setVisibility(prefixVisibility);
        inputLayout.requestLayout();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Padding is refreshed after every measure so it tracks changes to the edit text's
        // padding.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updatePrefixPadding();
    }
}
