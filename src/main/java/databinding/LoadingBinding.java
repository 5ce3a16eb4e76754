/*
 * Binds a loading layout that has no variables and hands the view with id test to
 * AbstractTextBinding as its textView. The constructor maps seven slots, clears the root's tag,
 * registers itself on the root view and marks itself dirty. executeBindings only clears the flag,
 * so this class never sets the text.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;

public final class LoadingBinding extends AbstractTextBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.spin, 1);
        viewIds.put(R.id.test, 2);
        viewIds.put(R.id.progress, 3);
        viewIds.put(R.id.guideline25, 4);
        viewIds.put(R.id.guideline26, 5);
        viewIds.put(R.id.guideline27, 6);
    }

    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1. Each executeBindings run resets
     * it to 0.
     */
    public long pendingFlags = -1;

    public LoadingBinding(View root, DataBindingComponent bindingComponent) {
        // Seven slots: the root at 0, then the six ids in viewIds. Slot 2 is the test view passed
        // to the base.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    // Views are looked up once, before the base constructor runs.
    private LoadingBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root,
            (AppCompatTextView) bindings[2]);

        ((ConstraintLayout) bindings[0]).setTag(null);

        // Stores this binding on the root view so it can be fetched back from that view later.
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
            pendingFlags = 1;
        }
        requestRebind();
    }

}
