/*
 * Binding for a root ConstraintLayout with one text view. setItem stores the episode and marks bit
 * 0x1 dirty, and invalidateAll marks bit 0x2. Either bit makes the next executeBindings read the
 * title and pass it to TextBindingAdapter. Flags are read and cleared under the object's lock, so
 * a change that arrives during a pass is kept for the next one.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import model.Episode;
import com.fourk.general.R;
import adapter.TextBindingAdapter;

/**
 * Binds an Episode's title into the text view. Slot 0 is the layout root and slot 1 is the text
 * view.
 */
public final class DateTextBinding extends AbstractDateTextBinding {

    public long dirtyFlags = -1;

    public DateTextBinding(View root, DataBindingComponent bindingComponent) {
        // Two slots with no include or id map, so both views are located by their binding tags.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    // Views are mapped before the superclass receives them.
    private DateTextBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[1]);
        this.text.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets it be looked up from the
        // view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setItem(Episode item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Snapshot then clear: a setItem that arrives after the lock is released sets a fresh bit
        // and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Episode item = this.item;
        java.lang.String itemTitle = null;

        // Mask 0x3 covers setItem (0x1) and invalidateAll (0x2). For example, after construction
        // the flags are 0x2, and 0x2 & 0x3 is nonzero, so the title is bound. A null item leaves
        // the title null, and that null is still passed to the adapter.
        if ((dirtyFlags & 0x3) != 0) {
            if (item != null) {
                itemTitle = item.title;
            }
        }
        if ((dirtyFlags & 0x3) != 0) {
            TextBindingAdapter.setText(this.text, itemTitle);
        }
    }
}
