/*
 * Passes the track list screen's header text view and list to its base class, both located through
 * the id map. The layout binds no data, so executeBindings only clears the flags that
 * invalidateAll sets to 1.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;
import com.jalvavia.customview.smartlistview.SmartListView;

public final class TrackListBinding extends TrackListBase {

    public long dirtyFlags = -1L;

    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.header, 1);
        viewsWithIds.put(R.id.track_list, 2);
        viewsWithIds.put(R.id.guideline8, 3);
        viewsWithIds.put(R.id.guideline9, 4);
        viewsWithIds.put(R.id.guideline10, 5);
    }

    public TrackListBinding(View view, DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent,
                ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, viewsWithIds));
    }

    private TrackListBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        // Slot 1 is the header and slot 2 the track list; the guidelines in slots 3 to 5 are
        // mapped but not passed on.
        super(view, (AppCompatTextView) bindings[1], (SmartListView) bindings[2], dataBindingComponent);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Leaves bit 1 set, so hasPendingBindings reports true until the first pass clears it.
        invalidateAll();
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
