/*
 * Binds a subscription layout with no variables. The constructor maps eight slots and passes the
 * expire date and start date text views to SubscriptionBase in that order. It then clears the
 * root's tag, registers itself on the root view and marks itself dirty. executeBindings only
 * clears the flag, so this class does not write the dates.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;

public final class SubscriptionBinding extends SubscriptionBase {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.header, 1);
        viewIds.put(R.id.start_date_text, 2);
        viewIds.put(R.id.expire_date_text, 3);
        viewIds.put(R.id.guideline40, 4);
        viewIds.put(R.id.guideline42, 5);
        viewIds.put(R.id.guideline43, 6);
        viewIds.put(R.id.guideline44, 7);
    }

    public long pendingFlags = -1;

    public SubscriptionBinding(View root, DataBindingComponent bindingComponent) {
        // Eight slots: the root at 0, the header and the two date views at 1 to 3, and the
        // guidelines at 4 to 7.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    // Views are looked up once, before the base constructor runs.
    private SubscriptionBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 3, the expire date view, comes before slot 2, the start date view. This order must
        // match the base constructor.
        super(bindingComponent, root,
            (AppCompatTextView) bindings[3],
            (AppCompatTextView) bindings[2]);

        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            pendingFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings true until the scheduled run clears it.
            pendingFlags = 1;
        }
        requestRebind();
    }

}
