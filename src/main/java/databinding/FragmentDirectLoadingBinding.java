/*
 * Concrete binding for a loading layout with no variables: the constructor maps the view tree,
 * stores itself on the root and marks itself dirty, and executeBindings only clears that mark, as
 * there is nothing to write.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;

/**
 * The direct-login loading screen (fragment_direct_loading): a spinner, nothing bound. Slots: 0 root,
 * 1 spinner.
 */
public final class FragmentDirectLoadingBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slot 1 only reserves the spinner in the array; no field keeps it.
        viewsWithIds.put(R.id.spin, 1);
    }

    public long dirtyFlags = -1L;

    public FragmentDirectLoadingBinding(View view, DataBindingComponent bindingComponent) {
        // Two slots, one above the highest mapped slot 1, with no included layouts.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, viewsWithIds));
    }

    private FragmentDirectLoadingBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, 0);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, so hasPendingBindings becomes false after the
            // first run.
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
            // Bit 1 is the only flag; plain assignment replaces the initial -1.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
