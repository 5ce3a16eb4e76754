/*
 * Binding for a player control bar. It maps a seek bar, play, replay and forward buttons and three
 * guidelines by id, yet passes none of them to the superclass, which receives only the root. With
 * no variables, the dirty flag only marks the pending first pass, and executeBindings clears it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;

public final class ExoControlsBinding extends AbstractControlsBinding {

    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.seekbar, 1);
        viewIdMap.put(R.id.exo_play, 2);
        viewIdMap.put(R.id.replay_30, 3);
        viewIdMap.put(R.id.forward_30, 4);
        viewIdMap.put(R.id.guideline18, 5);
        viewIdMap.put(R.id.guideline19, 6);
        viewIdMap.put(R.id.guideline20, 7);
    }

    public ExoControlsBinding(View root, DataBindingComponent bindingComponent) {
        // Seven id slots plus the tagged root give the eight slots requested.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    // Views are mapped before the superclass is constructed.
    private ExoControlsBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Only the root is forwarded; of the mapped array, only slot 0 is read, to clear its tag.
        super(bindingComponent, root);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag under the lock pairs with hasPendingBindings, which reads it under the
        // same lock.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
