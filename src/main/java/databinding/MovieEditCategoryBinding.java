/*
 * Connects a six-slot list screen to BaseCategoryListBinding. The constructor finds the list and
 * three buttons by ID, hands them to the base class, registers itself on the root view and marks
 * itself dirty.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;
import com.google.android.material.button.MaterialButton;
import com.jalvavia.customview.smartlistview.SmartListView;

/**
 * A list screen with no variables, so executeBindings() only clears the flags.
 */
public final class MovieEditCategoryBinding extends BaseCategoryListBinding {

    /**
     * Maps each view ID to its slot index. The slots run from 1 to 5, so the size 6 given to
     * mapBindings must stay one above the highest slot.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    public long mDirtyFlags = -1L;

    public MovieEditCategoryBinding(View view, androidx.databinding.DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, sViewsWithIds));
    }

    private MovieEditCategoryBinding(View view, androidx.databinding.DataBindingComponent dataBindingComponent, Object[] bindings) {
        // Unlike the other bindings here, this base constructor takes the view first and the
        // component last. Slots 5, 3, 4 and 2 are save, select all, unselect all and the list, in
        // the base class's parameter order.
        super(view, (MaterialButton) bindings[5], (MaterialButton) bindings[3], (MaterialButton) bindings[4], (SmartListView) bindings[2], dataBindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.movie_edit_category_list, 2);
        sViewsWithIds.put(R.id.select_all, 3);
        sViewsWithIds.put(R.id.unselect_all, 4);
        sViewsWithIds.put(R.id.save, 5);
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
