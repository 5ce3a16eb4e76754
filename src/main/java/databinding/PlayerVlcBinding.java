package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;

public final class PlayerVlcBinding extends AbstractRootBinding {
    /**
     * Slot 1 set in the static block must match the bindings[1] cast to PlayerControllerBinding.
     * The count 2 in the constructor covers slots 0 and 1.
     */
    public static final ViewDataBinding.c includeBindings = new ViewDataBinding.c(2);
    public long dirtyFlags = -1;

    @Override // androidx.databinding.ViewDataBinding
    public final void d() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Own flags are cleared under the lock, and the included binding is called only after it
        // is released.
        this.includedLayout.e();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean g() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The included binding is checked after this lock is released, so this method never holds
        // both locks at once.
        if (this.includedLayout.g()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void i() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // i() is forwarded to the included binding before l() runs.
        this.includedLayout.i();
        l();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void m(androidx.fragment.app.l0_2 lifecycleOwner) {
        super.m(lifecycleOwner);
        // The included binding gets the same owner after the base class has taken it.
        this.includedLayout.m(lifecycleOwner);
    }

    static {
        includeBindings.a(0, new String[]{"player_vlc_controller"}, new int[]{1}, new int[]{R.layout.player_vlc_controller});
    }

    public PlayerVlcBinding(View view, androidx.databinding.c bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.k(bindingComponent, view, 2, includeBindings, null));
    }

    // The layout's views are mapped once and shared with the base binding.
    private PlayerVlcBinding(View view, androidx.databinding.c bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (PlayerControllerBinding) bindings[1], (ConstraintLayout) bindings[0]);
        ViewDataBinding included = this.includedLayout;
        if (included != null) {
            // The included controller binding reports to this binding.
            included.j = this;
        }
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        i();
    }
}
