/*
 * Shows one ShortEpgItem as a single line of text built from its start time, end time and name.
 * The item field is public, and assigning it raises no flag; within this class only invalidateAll,
 * which sets bit 2, does. executeBindings snapshots and clears the flags under the lock and
 * rebuilds the text when bit 1 or 2 is set.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;
import com.google.android.material.textview.MaterialTextView;
import com.jalvavia.stalker.api.model.shortepg.ShortEpgItem;

import app.binding.tracks.ChannelBaseBinding;

public final class ShortEpgItemBinding extends ChannelBaseBinding {

    public long dirtyFlags = -1L;

    public final MaterialTextView titleText;
    public ShortEpgItem item;

    public ShortEpgItemBinding(View view, DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent,
                ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, null));
    }

    private ShortEpgItemBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, view);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        // Slot 1 is the title text view, found by its binding tag since no id map is passed.
        MaterialTextView materialTextView = (MaterialTextView) bindings[1];
        this.titleText = materialTextView;
        materialTextView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        String endTime;
        String name;
        String startTime;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ShortEpgItem shortEpgItem = this.item;
        String text = null;
        // Worked case: start "20:00", end "21:00" and name "News" give "20:00 - 21:00 News";
        // stringPlus writes any null part, such as every part when the item is null, as the text
        // null.
        if ((flags & 3) != 0) {
            if (shortEpgItem != null) {
                name = shortEpgItem.name;
                startTime = shortEpgItem.startTime;
                endTime = shortEpgItem.endTime;
            } else {
                endTime = null;
                name = null;
                startTime = null;
            }
            // "<start> - <end> <name>"
            text = kotlin.jvm.internal.Intrinsics.stringPlus(kotlin.jvm.internal.Intrinsics.stringPlus(kotlin.jvm.internal.Intrinsics.stringPlus(kotlin.jvm.internal.Intrinsics.stringPlus(startTime, " - "), endTime), " "), name);
        }
        // The same mask guards the write, so a pass with no bits set leaves the current text
        // untouched.
        if ((flags & 3) != 0) {
            adapter.TextBindingAdapter.setText(this.titleText, text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
