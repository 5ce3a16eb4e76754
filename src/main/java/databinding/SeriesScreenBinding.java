/*
 * Binds the series screen, whose included header layout has its own binding. setSeries stores the
 * series and raises bit 2, invalidateAll sets bit 4 and also invalidates the header, and
 * executeBindings passes the series to the header when either bit is set, then flushes the
 * header's pending work. hasPendingBindings and setLifecycleOwner also reach the header, so parent
 * and child stay in step.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;
import com.jalvavia.customview.smartlistview.SmartListView;

import category.CategoryItem;

public final class SeriesScreenBinding extends SeriesBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1L;

    static {
        // The include table covers 5 slots; the view at slot 1 holds the layout_series_header
        // include, whose binding is placed in slot 2.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"layout_series_header"}, new int[]{2}, new int[]{R.layout.layout_series_header});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.series_category_list, 3);
        sparseIntArray.put(R.id.series_grid, 4);
    }

    public SeriesScreenBinding(View view, DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent,
                ViewDataBinding.mapBindings(dataBindingComponent, view, 5, includes, viewsWithIds));
    }

    private SeriesScreenBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, view, (LayoutSeriesHeaderBinding) bindings[2], (HorizontalScrollView) bindings[0],
                (SmartListView) bindings[3], (GridView) bindings[4]);
        ViewDataBinding layoutSeriesHeaderBinding = this.header;
        if (layoutSeriesHeaderBinding != null) {
            // Registering the header as a contained binding makes a rebind the header requests go
            // through this binding.
            setContainedBinding(layoutSeriesHeaderBinding);
        }
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.categoryList.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CategoryItem categoryItem = this.series;
        if ((flags & 6) != 0) {
            this.header.setCategory(categoryItem);
        }
        // Runs on every pass, even one with no bits set here, so changes raised inside the header
        // alone are still applied.
        this.header.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The header is checked after the lock is released, so this binding's lock is not held
        // while calling into the child.
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        // Invalidating the header too makes a full refresh redraw the included layout, not just
        // this binding's own views.
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setSeries(CategoryItem categoryItem) {
        this.series = categoryItem;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyChange();
        requestRebind();
    }
}
