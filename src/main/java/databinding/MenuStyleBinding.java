/*
 * Binds a menu-style layout in which the only view it keeps is a RadioGroup. mapBindings fills two
 * slots, the root and menu_style_radio_group. The private constructor passes slot 1 to the base
 * class, then registers the binding on the root view. No data is bound: invalidateAll sets bit 1
 * and requests a rebind, and executeBindings clears it, after which hasPendingBindings reports
 * false.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;

import app.binding.tracks.ChannelBaseBinding;

public final class MenuStyleBinding extends ChannelBaseBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    private MenuStyleBinding(final DataBindingComponent databindingComponent, final View view, final Object[] array) {
        // Slot 1 must hold the radio group, or the cast fails.
        super(databindingComponent, view, (RadioGroup) array[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) array[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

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

    static {
        (viewIds = new SparseIntArray()).put(R.id.menu_style_radio_group, 1);
    }

    public MenuStyleBinding(final View view, final DataBindingComponent databindingComponent) {
        this(databindingComponent, view, ViewDataBinding.mapBindings(databindingComponent, view, 2, null, MenuStyleBinding.viewIds));
    }
}
