/*
 * Shows a category's name in a text view beside a hide switch that this binding never writes.
 * setItem stores the category and raises bit value 1, and invalidateAll() sets 2.
 * executeBindings() copies and clears the flags under the lock, then sets the name when either bit
 * is present.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;
import adapter.TextBindingAdapter;
import category.CategoryItem;

public final class HideToggleBinding extends AbstractHideToggleBinding {

    /**
     * Only the switch, at slot 2, is found by ID. The name text at slot 1 is found by its binding
     * tag, which the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    public long mDirtyFlags = -1L;

    public HideToggleBinding(View view, androidx.databinding.DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, sViewsWithIds));
    }

    private HideToggleBinding(View view, androidx.databinding.DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, view, (AppCompatTextView) bindings[1], (SwitchCompat) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.categoryName.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.toogle_hide, 2);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategoryItem category = this.category;

        // Mask 3 takes setItem's value 1 and the full-rebind value 2. For example, invalidateAll()
        // leaves 2, and 2 & 3 = 2.
        long categoryDirty = dirtyFlags & 3;
        java.lang.String categoryName = null;

        if (categoryDirty != 0) {
            // A null category passes a null name on to TextBindingAdapter.setText.
            if (category != null) {
                categoryName = category.name;
            }
        }

        if (categoryDirty != 0) {
            TextBindingAdapter.setText(this.categoryName, categoryName);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * The category is held in the base class's field, and value 1 marks it changed for the next
     * pass.
     */
    @Override
    public final void setItem(CategoryItem category) {
        this.category = category;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

}
