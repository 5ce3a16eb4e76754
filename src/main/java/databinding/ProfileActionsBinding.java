/*
 * Binds a profile actions layout with four buttons and no variables. The constructor maps eight
 * slots and passes the connect, delete, direct_connect and edit buttons to ProfileActionsBase in
 * that order. It then clears the root's tag, registers itself on the root view and marks itself
 * dirty. executeBindings just clears the flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;
import com.google.android.material.button.MaterialButton;

public final class ProfileActionsBinding extends ProfileActionsBase {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.direct_connect, 1);
        viewIds.put(R.id.connect, 2);
        viewIds.put(R.id.edit, 3);
        viewIds.put(R.id.delete, 4);
        viewIds.put(R.id.guideline28, 5);
        viewIds.put(R.id.guideline29, 6);
        viewIds.put(R.id.guideline30, 7);
    }

    /**
     * All bits stay set until the constructor's invalidateAll runs. hasPendingBindings reports any
     * nonzero value as pending.
     */
    public long pendingFlags = -1;

    public ProfileActionsBinding(View root, DataBindingComponent bindingComponent) {
        // Eight slots: the root at 0, the buttons at 1 to 4 and the guidelines at 5 to 7.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    // Views are looked up once, before the base constructor runs.
    private ProfileActionsBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The base takes the buttons from slots 2, 4, 1 and 3, not in slot order. Reordering these
        // arguments would wire each base field to the wrong button.
        super(bindingComponent, root,
            (MaterialButton) bindings[2],
            (MaterialButton) bindings[4],
            (MaterialButton) bindings[1],
            (MaterialButton) bindings[3]);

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
            pendingFlags = 1;
        }
        requestRebind();
    }

}
