/*
 * Binds a favourite-categories layout in which the only view it keeps is a SmartListView. The
 * public constructor has mapBindings sort the layout into four slots using viewIds. The private
 * constructor takes slot 2 as the list and registers the binding on the root view. setAdapter and
 * invalidateAll set dirty bits and request a rebind, but executeBindings only clears those bits,
 * so the adapter is stored and announced without being written into any view here.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;
import com.jalvavia.customview.smartlistview.SmartListView;

public final class FavoriteCategoriesBinding extends SmartListBindingBase {
    public static final SparseIntArray viewIds;
    /**
     * Bit 0x1 marks a new adapter and 0x2 a full refresh; zero means nothing is pending, which is
     * what hasPendingBindings reports.
     */
    public long dirtyFlags;
    @Override
    public final void setAdapter(lists.CategoryAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // notifyChange tells observers of this binding that a property changed, and requestRebind
        // then schedules executeBindings.
        notifyChange();
        requestRebind();
    }

    private FavoriteCategoriesBinding(final DataBindingComponent databindingComponent, final View view, final Object[] array) {
        super(databindingComponent, view, (SmartListView) array[2]);

        // The -1 placeholder is replaced by 2 when invalidateAll runs at the end of this
        // constructor.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) array[0]).setTag(null);
        // Stores this binding on the root view under the dataBinding key, so code that only holds
        // the view can look the binding up.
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
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    static {
        (viewIds = new SparseIntArray()).put(R.id.header, 1);
        FavoriteCategoriesBinding.viewIds.put(R.id.tv_fav_category_list, 2);
        FavoriteCategoriesBinding.viewIds.put(R.id.guideline34, 3);
    }

    public FavoriteCategoriesBinding(final View view, final DataBindingComponent databindingComponent) {
        // Slot 0 is the root and slots 1–3 come from viewIds; for example, the view with id
        // tv_fav_category_list lands in slot 2, which the private constructor casts to
        // SmartListView.
        this(databindingComponent, view, ViewDataBinding.mapBindings(databindingComponent, view, 4, null, FavoriteCategoriesBinding.viewIds));
    }
}
