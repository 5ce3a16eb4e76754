/*
 * Writes a date string into the EPG date header's text view. setDate stores the value, sets bit 1
 * and requests a rebind, while invalidateAll replaces the flags with 2. executeBindings takes and
 * clears the flags under the lock. When either bit is set, it passes the current date, possibly
 * null, to the text adapter.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;

import adapter.TextBindingAdapter;

/**
 * The EPG date header (item_epg_date). Slots: 0 root, 1 date text.
 */
public final class ItemEpgDateBinding extends EpgDateBinding {
    public long dirtyFlags = -1L;

    public ItemEpgDateBinding(View view, DataBindingComponent bindingComponent) {
        // Two slots, the root and the date text, with no id map.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private ItemEpgDateBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // The text view is handed to the base, which keeps it as dateText.
        super(bindingComponent, view, (AppCompatTextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.dateText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets the flags to 2, so the first pass writes the date, which is still null here.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Mask 3 is bit 1 (setDate) or bit 2 (invalidateAll).
        if ((flags & 3) != 0) {
            // The field is read at pass time, so several setDate calls before one pass show only
            // the last value.
            TextBindingAdapter.setText(this.dateText, this.date);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setDate(String date) {
        // The field is written before the bit is set under the lock, so a pass that sees bit 1
        // also sees this date.
        this.date = date;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }
}
