/*
 * Binds a layout that has nothing to bind but its root ConstraintLayout. mapBindings fills a
 * single slot with no id map, and the constructor clears the root's tag and registers the binding
 * on the view. invalidateAll sets bit 1 and asks for a rebind, and executeBindings simply clears
 * it.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;

public final class RootLayoutBinding extends AbstractControlsBinding {
    public long dirtyFlags;
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    private RootLayoutBinding(final DataBindingComponent databindingComponent, final View view, final Object[] array) {
        super(databindingComponent, view);
        // invalidateAll replaces this with 1 at the end of the constructor.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) array[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    public RootLayoutBinding(final View view, final DataBindingComponent databindingComponent) {
        // One slot and a null id map are enough, since only the root is looked up.
        this(databindingComponent, view, ViewDataBinding.mapBindings(databindingComponent, view, 1, null, null));
    }
}
