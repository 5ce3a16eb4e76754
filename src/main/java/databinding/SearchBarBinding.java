/*
 * Binds a CategoryItem to a header text view and shows the category name. setCategory stores the
 * category and sets bit 1, and invalidateAll sets bit 2. executeBindings copies and clears the
 * flags under the lock, then writes the name through TextBindingAdapter. The header text at slot 1
 * comes from its binding tag; year, a_z and movie_count are mapped but not passed on.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapter.TextBindingAdapter;
import com.fourk.general.R;
import com.google.android.material.button.MaterialButton;
import category.CategoryItem;

public final class SearchBarBinding extends SeriesHeaderBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.search, 2);
        viewIds.put(R.id.year, 3);
        viewIds.put(R.id.a_z, 4);
        viewIds.put(R.id.movie_count, 5);
    }

    /**
     * invalidateAll replaces this -1 with 2 during construction.
     */
    public long pendingFlags = -1;

    public SearchBarBinding(View root, DataBindingComponent bindingComponent) {
        // Six slots: the root at 0, the header text at 1, and the ids at 2 to 5.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    // Views are looked up once, before the base constructor runs.
    private SearchBarBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The argument order is fixed by SeriesHeaderBinding's constructor: the root, the slot 1
        // text view, the slot 0 layout, the slot 2 search button, and then the binding component.
        super(root,
            (AppCompatTextView) bindings[1],
            (ConstraintLayout) bindings[0],
            (MaterialButton) bindings[2], bindingComponent);

        // These tags were used to locate the views and are cleared once the views are mapped.
        headerText.setTag(null);

        rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized(this) {
            flags = pendingFlags;
            pendingFlags = 0;
        }

        // Copied to a local so the label and the write in this pass both use the same category.
        final CategoryItem category = this.category;

        // setCategory sets bit 1 and invalidateAll sets bit 2. Either one rebinds the title, and a
        // null category sets null text.
        String categoryName = ((flags & 3) != 0) ? (category != null) ? category.name : null : null;

        if ((flags & 3) != 0) {
            TextBindingAdapter.setText(headerText, categoryName);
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
            pendingFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setCategory(CategoryItem category) {
        // Assigned before the flag so the next run reads this category.
        this.category = category;
        synchronized (this) {
            pendingFlags |= 1;
        }
        // notifyChange alerts observers of this binding, and requestRebind then schedules a run of
        // executeBindings.
        notifyChange();
        requestRebind();
    }

}
