/*
 * Binds one Season to a text view and shows its title. setItem stores the season and sets bit 1,
 * while invalidateAll sets bit 2. executeBindings copies and clears the flags under the lock. When
 * either bit is set, it writes the title, or null, through TextBindingAdapter.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import seriesdata.Season;
import adapter.TextBindingAdapter;
import com.fourk.general.R;

public final class ItemTextBinding extends ItemTextBase {

    public long pendingFlags = -1;

    public ItemTextBinding(View root, DataBindingComponent bindingComponent) {
        // No viewIds table is given, so the text view at slot 1 is found through its binding tag.
        // That tag is cleared in the constructor once the view is mapped.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    // Views are looked up once, before the base constructor runs.
    private ItemTextBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root,
            (AppCompatTextView) bindings[1]);

        ((ConstraintLayout) bindings[0]).setTag(null);

        this.textView.setTag(null);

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

        final Season item = mItem;

        // Example: after invalidateAll the flags are 2, and 2 & 3 = 2, so the title is read. A
        // null item yields null text instead.
        String label = ((flags & 3) != 0) ? (item != null) ? item.title : null : null;

        if ((flags & 3) != 0) {
            TextBindingAdapter.setText(this.textView, label);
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
    public final void setItem(Season item) {
        mItem = item;
        synchronized (this) {
            // Uses OR rather than assignment, so a pending bit 2 from invalidateAll survives and
            // one run covers both.
            pendingFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }

}
