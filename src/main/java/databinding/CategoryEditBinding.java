/*
 * Finds the views of an eleven-slot layout by ID and hands its six buttons to the base class. It
 * then registers itself on the root view and marks itself dirty, and each later pass only resets
 * mDirtyFlags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds six buttons and no variables, so executeBindings() only clears the flags.
 */
public final class CategoryEditBinding extends AbstractCategoryEditBinding {

    /**
     * Maps each view ID to its slot index. The slots run from 1 to 10, so the size 11 given to
     * mapBindings must stay one above the highest slot.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    public long mDirtyFlags = -1L;

    public CategoryEditBinding(View view, androidx.databinding.DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, null, sViewsWithIds));
    }

    private CategoryEditBinding(View view, androidx.databinding.DataBindingComponent dataBindingComponent, Object[] bindings) {
        // The buttons go to the base class in slot order 5, 6, 7, 4, 3, 2, which by the IDs mapped
        // below is add, delete, edit, hide, lock and move. A slot change in the static block must
        // be mirrored in these casts.
        super(dataBindingComponent, view, (MaterialButton) bindings[5], (MaterialButton) bindings[6], (MaterialButton) bindings[7], (MaterialButton) bindings[4], (MaterialButton) bindings[3], (MaterialButton) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.move, 2);
        sViewsWithIds.put(R.id.lock, 3);
        sViewsWithIds.put(R.id.hide, 4);
        sViewsWithIds.put(R.id.add_category, 5);
        sViewsWithIds.put(R.id.delete_category, 6);
        sViewsWithIds.put(R.id.edit_category, 7);
        sViewsWithIds.put(R.id.guideline5, 8);
        sViewsWithIds.put(R.id.guideline6, 9);
        sViewsWithIds.put(R.id.guideline7, 10);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings() returning true until executeBindings() runs.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}
