/*
 * Binding for a movie search layout. A header, an input layout, the search field, a results grid
 * and three guidelines are found by id, and the search field and grid are passed to
 * AbstractSearchBinding. With no bound variables, the flag only tracks the first pass, and
 * executeBindings just resets it.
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

public final class MovieSearchBinding extends AbstractSearchBinding {

    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1;

    static {
        // Slots 1 to 7 by id plus the root at slot 0 give the eight slots passed to mapBindings;
        // the constructor reads slots 3 and 4 for the field and the grid.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.movie_search_header, 1);
        viewIdMap.put(R.id.movie_search_layout, 2);
        viewIdMap.put(R.id.movie_search, 3);
        viewIdMap.put(R.id.search_movie_grid, 4);
        viewIdMap.put(R.id.guideline41, 5);
        viewIdMap.put(R.id.guideline45, 6);
        viewIdMap.put(R.id.guideline46, 7);
    }

    public MovieSearchBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    // Views are mapped before the superclass receives them.
    private MovieSearchBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, (GridView) bindings[4], (TextInputEditText) bindings[3], bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report work; 0x1 is the only bit this
            // class sets.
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
