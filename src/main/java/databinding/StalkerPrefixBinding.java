/*
 * Binds a list layout of seven mapped slots and keeps only the SmartListView that the
 * stalker_prefix_list id places in slot 2. The public constructor runs mapBindings with viewIds,
 * which the static block fills before any instance can be built. It hands the resulting array to
 * the private constructor for casting. invalidateAll sets the dirty flag, and executeBindings
 * clears it without updating any view.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;
import com.jalvavia.customview.smartlistview.SmartListView;

public final class StalkerPrefixBinding extends SmartListBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    public StalkerPrefixBinding(final View view, final DataBindingComponent databindingComponent) {
        this(databindingComponent, view, ViewDataBinding.mapBindings(databindingComponent, view, 7, null, StalkerPrefixBinding.viewIds));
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

    private StalkerPrefixBinding(final DataBindingComponent databindingComponent, final View view, final Object[] array) {
        super(databindingComponent, view, (SmartListView) array[2]);
        // -1 is replaced by 1 as soon as invalidateAll runs at the end of the constructor.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) array[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    static {
        (viewIds = new SparseIntArray()).put(R.id.header, 1);
        StalkerPrefixBinding.viewIds.put(R.id.stalker_prefix_list, 2);
        StalkerPrefixBinding.viewIds.put(R.id.guideline, 3);
        StalkerPrefixBinding.viewIds.put(R.id.guideline47, 4);
        StalkerPrefixBinding.viewIds.put(R.id.guideline48, 5);
        StalkerPrefixBinding.viewIds.put(R.id.guideline49, 6);
    }
}
