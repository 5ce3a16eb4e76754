/*
 * Binds a dialog layout whose root is a ConstraintLayout and hands its two buttons to
 * ButtonsBindingBase. The constructor maps the views, tags the root view with this binding and
 * calls invalidateAll(), so a new instance starts with a rebind pending.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding with no variables: only invalidateAll() sets a flag bit, and executeBindings() just clears it.
 */
public final class EditDialogBinding extends ButtonsBindingBase {
    /**
     * Maps each layout id to the slot where mapBindings stores that view; slot 0 is the root.
     */
    public static final SparseIntArray dialogViewIds = new SparseIntArray();
    /**
     * -1 has every bit set, so the binding reports pending work until invalidateAll() or
     * executeBindings() overwrites it.
     */
    public long dirtyFlags = -1;

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        dialogViewIds.put(R.id.guideline35, 1);
        dialogViewIds.put(R.id.header, 2);
        dialogViewIds.put(R.id.save, 3);
        dialogViewIds.put(R.id.cancel, 4);
        dialogViewIds.put(R.id.guideline36, 5);
    }

    public EditDialogBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // Six slots: slot 0 for the root and slots 1 to 5 from dialogViewIds.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, dialogViewIds));
    }

    // The layout's views are mapped once and shared with the base binding.
    private EditDialogBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 4 (R.id.cancel) is passed before slot 3 (R.id.save) in the base's argument order;
        // the header and guideline slots are mapped but not passed on.
        super(view, (MaterialButton) bindings[4], (MaterialButton) bindings[3], bindingComponent);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        // Stores this binding on the view under R.id.dataBinding, so the view can lead back to it.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
