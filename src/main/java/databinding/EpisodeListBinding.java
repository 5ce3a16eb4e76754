/*
 * Binds an episode list layout that has no variables. The constructor maps the views into slots,
 * clears the root's tag, registers this binding on the root view and marks itself dirty.
 * executeBindings only clears the dirty flag, so this class sets no view content.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;

public final class EpisodeListBinding extends EpisodeListBase {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is always the root, and the
     * three guidelines take slots 3 to 5.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.header, 1);
        viewIds.put(R.id.episode_list, 2);
        viewIds.put(R.id.guideline8, 3);
        viewIds.put(R.id.guideline9, 4);
        viewIds.put(R.id.guideline10, 5);
    }

    /**
     * Starts at -1, with all bits set, so hasPendingBindings is true before construction ends. The
     * constructor's invalidateAll then sets it to 1.
     */
    public long pendingFlags = -1;

    public EpisodeListBinding(View root, DataBindingComponent bindingComponent) {
        // Six slots: the root at 0 plus the five ids in viewIds.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    // Views are looked up once, before the base constructor runs.
    private EpisodeListBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            pendingFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            pendingFlags = 1;
        }
        requestRebind();
    }
}
