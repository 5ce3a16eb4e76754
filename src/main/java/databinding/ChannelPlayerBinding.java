/*
 * Binds the player screen: it looks up the player view, lists, info bar, spinner and guidelines by
 * id and hands them to PlayerBindingBase, and its only data binding writes the current channel's
 * name into channelName. setChannel stores the channel and raises bit 1, invalidateAll sets bit
 * 32, and executeBindings snapshots and clears the flags under the lock, then updates the name
 * when either bit is set.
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
import com.jalvavia.tvmanager.data.Channel;

public final class ChannelPlayerBinding extends PlayerBindingBase {

    public long dirtyFlags = -1L;

    /**
     * Maps view ids to slots 2 through 12 of the 13-entry array; slot 1, the channel name, is
     * found by its binding tag instead.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.exo_player_view, 2);

        viewsWithIds.put(R.id.channel_text, 3);

        viewsWithIds.put(R.id.spin, 4);

        viewsWithIds.put(R.id.infobar, 5);

        viewsWithIds.put(R.id.tv_category_list, 6);

        viewsWithIds.put(R.id.channel_list, 7);

        viewsWithIds.put(R.id.short_epg_list, 8);

        viewsWithIds.put(R.id.guideline50, 9);

        viewsWithIds.put(R.id.guideline51, 10);
        viewsWithIds.put(R.id.guideline52, 11);
        viewsWithIds.put(R.id.guideline53, 12);
    }


    public ChannelPlayerBinding(View view, DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent,
                ViewDataBinding.mapBindings(dataBindingComponent, view, 13, null, viewsWithIds));
    }

    private ChannelPlayerBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        // Arguments follow PlayerBindingBase's parameter order, not slot order: the channel list
        // is slot 7, the channel name slot 1 and the category list slot 6.
        super(dataBindingComponent, view, (SmartListView) bindings[7], (MaterialTextView) bindings[3],
                (PlayerView) bindings[2], (InfoBar) bindings[5], (MaterialTextView) bindings[1],
                (SpinKitView) bindings[4], (SmartListView) bindings[6]);
        this.channelName.setTag(null);

        ConstraintLayout root = (ConstraintLayout) bindings[0];
        root.setTag(null);

        view.setTag(R.id.dataBinding, this);
        // dirtyFlags starts at -1, but this call replaces it with 32, so the first pass still sets
        // the name.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Channel channel = this.channel;
        String name = null;
        // Mask 33 is the channel bit 1 plus the full-refresh bit 32; a null channel writes a null
        // name.
        if ((flags & 33) != 0 && channel != null) {
            name = channel.name;
        }
        if ((flags & 33) != 0) {
            adapter.TextBindingAdapter.setText(this.channelName, name);
        }
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final void resetPlayer()
    {
    }

    @Override
    public final void setChannel(Channel channel) {
        this.channel = channel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }
}
