/*
 * Binds an episode screen layout: the constructor maps six view slots, gives the SmartListView in
 * slot 2 to ListBindingBase and tags the root view with this binding. The flag word is the only
 * state; invalidateAll() sets it, hasPendingBindings() reads it and executeBindings() zeroes it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;
import com.jalvavia.customview.smartlistview.SmartListView;

/**
 * Binding with no variables: only invalidateAll() sets a flag bit, and executeBindings() just clears it, so no view is
 * written here.
 */
public final class FragmentEpisodeBinding extends ListBindingBase {
    /**
     * Layout id to slot index, read by mapBindings; slot 0 is kept for the root.
     */
    public static final SparseIntArray episodeViewIds = new SparseIntArray();
    /**
     * Starts at -1, so hasPendingBindings() is true before the constructor's invalidateAll() runs.
     */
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
            // Only the bit 1 is used; hasPendingBindings() tests the whole word for non-zero.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        episodeViewIds.put(R.id.header, 1);
        episodeViewIds.put(R.id.episode_list, 2);
        episodeViewIds.put(R.id.guideline8, 3);
        episodeViewIds.put(R.id.guideline9, 4);
        episodeViewIds.put(R.id.guideline10, 5);
    }

    public FragmentEpisodeBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // Six slots cover the root at 0 plus the five ids registered in episodeViewIds.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, episodeViewIds));
    }

    // The layout's views are mapped once and shared with the base binding.
    private FragmentEpisodeBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Only the list in slot 2 (R.id.episode_list) reaches the base; the header and guideline
        // views are mapped but not kept.
        super(view, (SmartListView) bindings[2], bindingComponent);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and asks for a rebind, so the first frame runs
        // executeBindings().
        invalidateAll();
    }
}
