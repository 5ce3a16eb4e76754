package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import adapter.TextBindingAdapter;
import category.CategoryItem;
import com.fourk.general.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutSeriesHeaderBinding extends SearchBindingBase {
    public static final SparseIntArray searchViewIds = new SparseIntArray();
    /**
     * Starts with every bit set, and the constructor's call to invalidateAll() overwrites it.
     */
    public long dirtyFlags = -1;

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CategoryItem categoryItem = this.category;
        String title = null;
        // Bit 1 comes from setCategory and bit 2 from invalidateAll(). Example: after construction the flags
        // are 2, and 3 & 2 = 2, so the header is written even with no category.
        long changed = 3 & dirtyFlags;
        // A null category leaves the title null, and that null is still passed to the header.
        if (changed != 0 && categoryItem != null) {
            title = categoryItem.name;
        }
        if (changed != 0) {
            TextBindingAdapter.setText(this.headerText, title);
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
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setCategory(CategoryItem category) {
        // The field is written before the flag bit is set under the lock, so an executeBindings() that sees bit 1
        // also sees this category.
        this.category = category;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }

    static {
        // The map starts at 2 because slot 1 is the header text and slot 0 the root, both cast in
        // the constructor.
        searchViewIds.put(R.id.search, 2);
        searchViewIds.put(R.id.year, 3);
        searchViewIds.put(R.id.a_z, 4);
        searchViewIds.put(R.id.series_count, 5);
    }

    public LayoutSeriesHeaderBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // The count 6 is one above the highest mapped slot, 5.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, searchViewIds));
    }

    // The layout's views are mapped once and shared with the base binding.
    private LayoutSeriesHeaderBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Here the root goes to the base, and only the header and search button get setTag(null).
        super(view, (AppCompatTextView) bindings[1], (ConstraintLayout) bindings[0], (MaterialButton) bindings[2], bindingComponent);
        this.headerText.setTag(null);
        this.searchButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
