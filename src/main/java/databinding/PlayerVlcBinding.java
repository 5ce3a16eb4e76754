package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;

public final class PlayerVlcBinding extends AbstractRootBinding {
    /**
     * Slot 1 set in the static block must match the bindings[1] cast to IncludedLayoutBinding.
     * The count 2 in the constructor covers slots 0 and 1.
     */
    public static final ViewDataBinding.IncludedLayouts includeBindings = new ViewDataBinding.IncludedLayouts(2);
    public long dirtyFlags = -1;

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Own flags are cleared under the lock, and the included binding is called only after it
        // is released.
        this.includedLayout.executePendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The included binding is checked after this lock is released, so this method never holds
        // both locks at once.
        if (this.includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // invalidateAll() is forwarded to the included binding before requestRebind() runs.
        this.includedLayout.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner after the base class has taken it.
        this.includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    static {
        includeBindings.setIncludes(0, new String[]{"player_vlc_controller"}, new int[]{1}, new int[]{R.layout.player_vlc_controller});
    }

    public PlayerVlcBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 2, includeBindings, null));
    }

    // The layout's views are mapped once and shared with the base binding.
    private PlayerVlcBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (IncludedLayoutBinding) bindings[1], (ConstraintLayout) bindings[0]);
        ViewDataBinding included = this.includedLayout;
        if (included != null) {
            // The included controller binding reports to this binding.
            setContainedBinding(included);
        }
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
