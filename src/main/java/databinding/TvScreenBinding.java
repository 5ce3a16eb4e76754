/*
 * Binding for a TV screen. A player view, a channel text, a spinner, an InfoBar and two
 * SmartListViews are all found by id and handed to AbstractTvBinding. No data is bound here:
 * invalidateAll sets one flag, executeBindings clears it, and setViewModel takes no argument and
 * does nothing.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.textview.MaterialTextView;
import com.jalvavia.customview.smartlistview.SmartListView;
import com.jalvavia.mytv.ui.tv.infobar.InfoBar;

public final class TvScreenBinding extends AbstractTvBinding {

    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1;

    static {
        // Six id slots plus the root give the seven slots passed to mapBindings; the superclass
        // receives slots 6, 2, 1, 4, 3 and 5 in that order.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.exo_player_view, 1);
        viewIdMap.put(R.id.channel_text, 2);
        viewIdMap.put(R.id.spin, 3);
        viewIdMap.put(R.id.infobar, 4);
        viewIdMap.put(R.id.tv_category_list, 5);
        viewIdMap.put(R.id.channel_list, 6);
    }

    public TvScreenBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    // Views are mapped before the superclass receives them.
    private TvScreenBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (SmartListView) bindings[6], (MaterialTextView) bindings[2],
                (PlayerView) bindings[1], (InfoBar) bindings[4], (SpinKitView) bindings[3],
                (SmartListView) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 is the only bit this class sets; any nonzero value makes hasPendingBindings
            // return true.
            dirtyFlags = 0x10;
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

    /**
     * The override is empty, so calling it neither stores a value nor requests a rebind.
     */
    @Override
    public final void setViewModel() {}
}
