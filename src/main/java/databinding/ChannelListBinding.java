package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;

/**
 * Binding with no variables: only invalidateAll() sets a flag bit, and executeBindings() just clears it.
 */
public final class ChannelListBinding extends AbstractSimpleTextBinding {
    public static final SparseIntArray channelListViewIds = new SparseIntArray();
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
            // Any non-zero value marks a pending pass, since hasPendingBindings() tests and executeBindings() clears the whole
            // word.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    static {
        channelListViewIds.put(R.id.tv_category_list, 1);
        channelListViewIds.put(R.id.channel_list, 2);
    }

    public ChannelListBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // Slots 1 and 2 are mapped, but only the root scroll view at slot 0 is passed to the base.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, channelListViewIds));
    }

    // The layout's views are mapped once and shared with the base binding.
    private ChannelListBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (NestedScrollView) bindings[0]);
        ((NestedScrollView) this.scrollView).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
