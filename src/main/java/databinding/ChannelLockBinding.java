/*
 * Binds a category row: the category's name goes into the text view, while the lock icon is only
 * looked up by id. setItem stores the category and raises bit 1, invalidateAll sets bit 2, and
 * executeBindings snapshots and clears the bits under the lock, then rewrites the text when either
 * is set.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;

import category.CategoryItem;

public final class ChannelLockBinding extends CategoryItemBinding {
    public long dirtyFlags = -1L;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.lock, 2);
    }

    public ChannelLockBinding(View view, DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent,
                ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, viewsWithIds));
    }

    private ChannelLockBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        // Slot 2 comes from the lock id map and slot 1 from its binding tag; the root in slot 0 is
        // only untagged.
        super(dataBindingComponent, view, (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[1]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        this.categoryText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CategoryItem categoryItem = this.category;
        String name = null;
        // Mask 3 covers both bits; with a null category the name stays null, and the text view is
        // still set with it.
        if ((flags & 3) != 0 && categoryItem != null) {
            name = categoryItem.name;
        }
        if ((flags & 3) != 0) {
            adapter.TextBindingAdapter.setText(this.categoryText, name);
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

    @Override
    public final void setItem(CategoryItem categoryItem) {
        this.category = categoryItem;
        synchronized (this) {
            // The category field is written before the lock is taken, so the thread that later
            // reads this bit under the same lock also sees the new category.
            this.dirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }
}
