package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.chaos.view.PinView;
import com.fourk.general.R;

/**
 * Binding with no variables: only invalidateAll() sets a flag bit, and executeBindings() just clears it, so no view is
 * written here.
 */
public final class PinBinding extends PinBindingBase {
    public static final SparseIntArray pinViewIds = new SparseIntArray();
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
        // Slot 2 must stay the PinView cast in the constructor. Slot 1 is mapped but not passed
        // on.
        pinViewIds.put(R.id.header, 1);
        pinViewIds.put(R.id.pin_view, 2);
    }

    public PinBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // The count 3 covers the root at 0 and mapped slots 1 and 2.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, pinViewIds));
    }

    // The layout's views are mapped once and shared with the base binding.
    private PinBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (PinView) bindings[2]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
