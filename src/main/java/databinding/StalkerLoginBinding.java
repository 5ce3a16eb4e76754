/*
 * Binds a login screen layout and feeds four of its views to BaseTextBinding: two text views and
 * two buttons. The constructor maps thirteen slots, clears the root's tag, stores this binding on
 * the view and calls invalidateAll(). The flag word is the only per-instance state:
 * invalidateAll() sets it, hasPendingBindings() reads it and executeBindings() zeroes it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding with no variables: only invalidateAll() sets a flag bit, and executeBindings() just clears it.
 */
public final class StalkerLoginBinding extends BaseTextBinding {
    /**
     * Maps twelve layout ids to slots 1 to 12; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray stalkerLoginViewIds = new SparseIntArray();
    /**
     * Every bit set at construction, so a pending pass is reported until the constructor's
     * invalidateAll() sets it to 1.
     */
    public long dirtyFlags = -1;

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value works, since only a test against zero reads it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        stalkerLoginViewIds.put(R.id.text_message, 1);
        stalkerLoginViewIds.put(R.id.connect, 2);
        stalkerLoginViewIds.put(R.id.app_version, 3);
        stalkerLoginViewIds.put(R.id.stalker_mac, 4);
        stalkerLoginViewIds.put(R.id.stalker_id_setting, 5);
        stalkerLoginViewIds.put(R.id.guideline21, 6);
        stalkerLoginViewIds.put(R.id.guideline22, 7);
        stalkerLoginViewIds.put(R.id.guideline2, 8);
        stalkerLoginViewIds.put(R.id.guideline23, 9);
        stalkerLoginViewIds.put(R.id.guideline37, 10);
        stalkerLoginViewIds.put(R.id.guideline38, 11);
        stalkerLoginViewIds.put(R.id.guideline, 12);
    }

    public StalkerLoginBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // Thirteen slots: root at 0 plus the twelve ids in stalkerLoginViewIds.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 13, null, stalkerLoginViewIds));
    }

    // The layout's views are mapped once and shared with the base binding.
    private StalkerLoginBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Following BaseTextBinding's order, app_version (slot 3) becomes the title, connect (2)
        // the primary button, stalker_id_setting (5) the secondary button and stalker_mac (4) the
        // subtitle. The text_message view and the guidelines are mapped but not kept.
        super(bindingComponent, view, (AppCompatTextView) bindings[3], (MaterialButton) bindings[2], (MaterialButton) bindings[5], (AppCompatTextView) bindings[4]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        // Stores this binding on the view under R.id.dataBinding.
        view.setTag(R.id.dataBinding, this);
        // Sets the flag word to 1 and requests a rebind.
        invalidateAll();
    }
}
