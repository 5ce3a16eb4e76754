/*
 * Binding for a list panel with a header, a SmartListView and three guidelines found by id; only
 * the list reaches AbstractListBinding as playerList. No variables are bound, so invalidateAll
 * sets one flag and executeBindings clears it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;
import com.jalvavia.customview.smartlistview.SmartListView;

public final class PlayerListBinding extends AbstractListBinding {

    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1;

    static {
        // Five id slots plus the root make six, the count given to mapBindings; the list sits in
        // slot 2.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.header, 1);
        viewIdMap.put(R.id.player_list, 2);
        viewIdMap.put(R.id.guideline8, 3);
        viewIdMap.put(R.id.guideline9, 4);
        viewIdMap.put(R.id.guideline10, 5);
    }

    public PlayerListBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    // Views are mapped before the superclass receives them.
    private PlayerListBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, (SmartListView) bindings[2], bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Calling invalidateAll last leaves a rebind pending right after construction, so
        // hasPendingBindings reports true until the first pass.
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
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
