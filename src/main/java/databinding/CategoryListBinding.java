package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;
import com.jalvavia.customview.smartlistview.SmartListView;

/**
 * Binding with no variables: only invalidateAll() sets a flag bit, and executeBindings() just clears it.
 */
public final class CategoryListBinding extends CategoryListBindingBase {
    public static final SparseIntArray categoryListViewIds = new SparseIntArray();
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
            // Any non-zero value marks a pending pass, since hasPendingBindings() tests and executeBindings() clears the whole
            // word.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    static {
        // Only slot 1 is mapped. The count 2 in the constructor covers it and the root at 0.
        categoryListViewIds.put(R.id.tv_edit_category_list, 1);
    }

    public CategoryListBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, categoryListViewIds));
    }

    // The layout's views are mapped once and shared with the base binding.
    private CategoryListBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (SmartListView) bindings[1]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
