/*
 * Connects an eleven-slot layout of a header, six buttons and three guidelines to a binding that
 * exposes the buttons. The constructor finds the views by ID, hands the buttons to the base class,
 * registers itself on the root view and marks itself dirty.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Has no variables. executeBindings() only clears the flags and never writes to a view.
 */
public final class AddAddressBinding extends AbstractAddAddressBinding {

    /**
     * Maps each view ID to its slot index for mapBindings. Slot 0 is the root and the IDs fill
     * slots 1 to 7, so the size 8 passed below must stay one above the highest slot.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    /**
     * Starts with all bits set. invalidateAll() at the end of the constructor replaces it with 1.
     */
    public long mDirtyFlags = -1L;

    public AddAddressBinding(View view, androidx.databinding.DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, sViewsWithIds));
    }

    private AddAddressBinding(View view, androidx.databinding.DataBindingComponent dataBindingComponent, Object[] bindings) {
        // Slot 4 holds the add button and slot 3 the address field, matching the IDs in the static
        // block. If a slot number changes there, the cast here must change with it.
        super(dataBindingComponent, view, (MaterialButton) bindings[4], (TextInputEditText) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.category_layout, 2);
        sViewsWithIds.put(R.id.address, 3);
        sViewsWithIds.put(R.id.add, 4);
        sViewsWithIds.put(R.id.guideline8, 5);
        sViewsWithIds.put(R.id.guideline9, 6);
        sViewsWithIds.put(R.id.guideline10, 7);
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
            // Any nonzero value makes hasPendingBindings() return true until executeBindings() runs.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}
