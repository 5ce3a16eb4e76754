/*
 * Gives typed access to the search field and the result grid of the series search layout, with no
 * bound variables. The dirty flag only records whether the first pass has run. invalidateAll sets
 * it to 1, and executeBindings clears it without touching any view.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * The series search screen (fragment_series_search): the search field and the result grid, nothing
 * bound. Slots: 0 root, then by id.
 */
public final class FragmentSeriesSearchBinding extends ViewDataBinding {
    /**
     * Slots 1 and 2 are mapped but no field keeps them; only slots 3 and 4 are cast and stored.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.series_search_header, 1);
        viewsWithIds.put(R.id.series_search_layout, 2);
        viewsWithIds.put(R.id.search_field, 3);
        viewsWithIds.put(R.id.series_grid, 4);
    }

    public final TextInputEditText searchField;
    public final GridView seriesGrid;
    public long dirtyFlags = -1L;

    public FragmentSeriesSearchBinding(View view, DataBindingComponent bindingComponent) {
        // Five slots: the root plus the four mapped ids.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewsWithIds));
    }

    private FragmentSeriesSearchBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.searchField = (TextInputEditText) bindings[3];
        this.seriesGrid = (GridView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets the flag to 1, so hasPendingBindings reports true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag is the whole pass.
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
