/*
 * Gives the series edit screen's list and three buttons, found through the id map, to its base
 * class. The layout binds no data, so executeBindings only clears the dirty flags; invalidateAll
 * sets bit 1, which makes hasPendingBindings report true until the next pass.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;
import com.google.android.material.button.MaterialButton;
import com.jalvavia.customview.smartlistview.SmartListView;

public final class SeriesEditBinding extends SeriesCategoryHideBinding {

    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.header, 1);
        sparseIntArray.put(R.id.series_edit_category_list, 2);
        sparseIntArray.put(R.id.select_all, 3);
        sparseIntArray.put(R.id.unselect_all, 4);
        sparseIntArray.put(R.id.save, 5);
    }

    public SeriesEditBinding(View view, DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent,
                ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, viewsWithIds));
    }

    private SeriesEditBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        // Per the id map, slot 5 is the save button, slots 3 and 4 the select-all and unselect-all
        // buttons, and slot 2 the category list.
        super(view, (MaterialButton) bindings[5], (MaterialButton) bindings[3], (MaterialButton) bindings[4],
                (SmartListView) bindings[2], dataBindingComponent);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // With no expressions in the layout, clearing the flags is the whole pass; the lock keeps
        // this write ordered with invalidateAll and hasPendingBindings.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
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
