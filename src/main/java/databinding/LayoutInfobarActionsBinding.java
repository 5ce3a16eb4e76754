/*
 * Binds only the root of the actions layout, with no variables and no child views kept. Its single
 * flag bit marks a pending pass. invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reports it.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;

/**
 * Binds only the root of layout_infobar_actions; no variables are bound.
 */
public final class LayoutInfobarActionsBinding extends AbstractControlsBinding {
    public long dirtyFlags = -1L;

    public LayoutInfobarActionsBinding(View view, DataBindingComponent dataBindingComponent) {
        // One slot: the root alone.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null));
    }

    private LayoutInfobarActionsBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        // The base takes only the component and the root.
        super(dataBindingComponent, view);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing bound, clearing the flag is the whole pass.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
