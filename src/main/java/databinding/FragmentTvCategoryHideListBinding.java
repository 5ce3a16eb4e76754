/*
 * Binds a category hide list layout that has a list and three buttons and passes them to
 * CategoryEditBindingBase. The constructor maps six slots, clears the root's tag, stores this
 * binding on the view and calls invalidateAll(). The flag word only records whether a rebind is
 * pending, because the binding has no variables to write into views.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;
import com.google.android.material.button.MaterialButton;
import com.jalvavia.customview.smartlistview.SmartListView;

/**
 * Binding with no variables: only invalidateAll() sets a flag bit, and executeBindings() just clears it.
 */
public final class FragmentTvCategoryHideListBinding extends CategoryEditBindingBase {
    /**
     * Layout id to slot index for mapBindings; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray categoryEditViewIds = new SparseIntArray();
    /**
     * Every bit is set at first; the constructor's invalidateAll() replaces it with 1.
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
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        categoryEditViewIds.put(R.id.header, 1);
        categoryEditViewIds.put(R.id.tv_edit_category_list, 2);
        categoryEditViewIds.put(R.id.select_all, 3);
        categoryEditViewIds.put(R.id.unselect_all, 4);
        categoryEditViewIds.put(R.id.save, 5);
    }

    public FragmentTvCategoryHideListBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // Six slots: the root at 0 and the five ids from categoryEditViewIds at 1 to 5.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, categoryEditViewIds));
    }

    // The layout's views are mapped once and shared with the base binding.
    private FragmentTvCategoryHideListBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Argument order is save (slot 5), select all (3), unselect all (4), then the list (2);
        // the header in slot 1 is mapped but not passed. Reordering the casts would give the base
        // the wrong buttons.
        super(view, (MaterialButton) bindings[5], (MaterialButton) bindings[3], (MaterialButton) bindings[4], (SmartListView) bindings[2], bindingComponent);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        // Lets code holding only the view find this binding under R.id.dataBinding.
        view.setTag(R.id.dataBinding, this);
        // Sets the flag word to 1 and requests a rebind pass.
        invalidateAll();
    }
}
