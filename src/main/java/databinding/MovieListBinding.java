/*
 * Binds a screen that holds an included header, a category list and a grid inside a horizontal
 * scroll view, and forwards only the selected category to the header. setSeries raises bit value 2
 * and invalidateAll() sets 4, and a pass hands the category to the header when either is present.
 * hasPendingBindings() and setLifecycleOwner() also reach into the header, so the two bindings
 * report pending work and observe as one.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;
import com.jalvavia.customview.smartlistview.SmartListView;
import category.CategoryItem;

public final class MovieListBinding extends SeriesGridBase {

    /**
     * Has one entry per slot, sized like the 5 passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds;
    
    public long mDirtyFlags = -1L;

    public MovieListBinding(View view, androidx.databinding.DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private MovieListBinding(View view, androidx.databinding.DataBindingComponent dataBindingComponent, Object[] bindings) {
        // Slot 0 is the root scroll view and slot 2 the header binding built from the include.
        // Slots 3 and 4 are the list and grid found by ID.
        super(dataBindingComponent, view, (SeriesHeaderBinding) bindings[2], (SmartListView) bindings[3], (GridView) bindings[4], (HorizontalScrollView) bindings[0]);
        ViewDataBinding header = this.header;
        if (header != null) {
            // The included header binding is contained in this one
            setContainedBinding(header);
        }
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.scrollView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        // The include sits inside the view at slot 1, and its binding is placed in slot 2, which
        // the constructor casts to SeriesHeaderBinding.
        sIncludes.setIncludes(1, new java.lang.String[] {"layout_vod_header"}, new int[] {2}, new int[] {R.layout.layout_vod_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.movie_category_list, 3);
        sViewsWithIds.put(R.id.movie_grid, 4);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategoryItem category = series;

        // Mask 6 takes setSeries's value 2 and the full-rebind value 4. For example, setSeries
        // alone gives 2 & 6 = 2, so the header receives the category.
        if ((dirtyFlags & 6) != 0) {
            this.header.setCategory(category);
        }
        // The header's executePendingBindings() is called on every pass, whether or not the series changed.
        this.header.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        // The header's invalidateAll() is called as well, before requestRebind().
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setSeries(CategoryItem series) {
        this.series = series;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

}
