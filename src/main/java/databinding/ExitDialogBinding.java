/*
 * Binding for a dialog layout in which a header text and two MaterialButtons are found by id
 * inside a root ConstraintLayout. It binds no variables, so its dirty flag only records that the
 * first pass is pending, and executeBindings just clears it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;
import com.google.android.material.button.MaterialButton;

public final class ExitDialogBinding extends AbstractExitBinding {

    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1;

    static {
        // Slots 1 to 5 come from view ids and slot 0 is the tagged root; the constructor hands
        // slots 2, 4 and 3 to the superclass.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.guideline35, 1);
        viewIdMap.put(R.id.header, 2);
        viewIdMap.put(R.id.exit, 3);
        viewIdMap.put(R.id.cancel, 4);
        viewIdMap.put(R.id.guideline36, 5);
    }

    public ExitDialogBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    // Views are mapped before the superclass receives them.
    private ExitDialogBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, (AppCompatTextView) bindings[2], (MaterialButton) bindings[4], (MaterialButton) bindings[3],
                bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root view keeps this binding under R.id.dataBinding so the binding can be found from
        // the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One bit is enough because no variable has a flag of its own.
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
