/*
 * Binds a season list layout whose only variable is a banner string shown in the header.
 * setBannerText stores the string and sets bit 2, and invalidateAll sets bit 1. executeBindings
 * copies and clears the flags, then writes the banner when either bit is set. The header view is
 * held here, while SeasonListBase receives the SmartListView from slot 2.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;
import com.jalvavia.customview.smartlistview.SmartListView;

public final class SeasonListBinding extends SeasonListBase {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.header, 1);
        viewIds.put(R.id.season_list, 2);
        viewIds.put(R.id.guideline8, 3);
        viewIds.put(R.id.guideline9, 4);
        viewIds.put(R.id.guideline10, 5);
    }

    public long pendingFlags = -1;
    /**
     * Taken from slot 1, the header id, in the constructor.
     */
    private final AppCompatTextView header;

    public SeasonListBinding(View root, DataBindingComponent bindingComponent) {
        // Six slots: the root at 0 and the five ids from viewIds.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    // Views are looked up once, before the base constructor runs.
    private SeasonListBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, (SmartListView) bindings[2], bindingComponent);
        this.header = (AppCompatTextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void setBannerText(String bannerText) {
        this.bannerText = bannerText;
        synchronized(this) {
            // Uses OR, so a pending bit 1 from invalidateAll is kept and one run serves both.
            pendingFlags |= 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized(this) {
            // The banner (the current season) is the only variable.
            flags = pendingFlags;
            pendingFlags = 0;
        }
        // A null banner skips the write, so the header keeps its previous text. For example, flags
        // 2 with a null banner leaves the header unchanged.
        if ((flags & 3) != 0 && bannerText != null) {
            header.setText(bannerText);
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
