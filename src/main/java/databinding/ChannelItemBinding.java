/*
 * Binds a channel row: the channel's name and logo, and a zero-padded number taken from the
 * position. Each setter stores its value, raises a dirty bit (1 for position, 2 for channel),
 * notifies observers and requests a rebind, while invalidateAll sets bit 4 for a full refresh.
 * executeBindings then snapshots and clears the bits under the lock and updates only the views
 * whose bits are set.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;
import com.jalvavia.tvmanager.data.Channel;

import app.image.ImageLoaderKt;

public final class ChannelItemBinding extends ChannelItemBase {
    public long dirtyFlags = -1L;
    /**
     * Maps the dvr and lock view ids to slots 4 and 5 of the binding array, which the private
     * constructor casts and passes to the base class.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.dvr, 4);
        viewsWithIds.put(R.id.lock, 5);
    }


    public ChannelItemBinding(View view, DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent,
                ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, viewsWithIds));
    }

    private ChannelItemBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, view, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[2],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[1]);
        // Clearing the tags that mapBindings used to find these views turns them back into plain
        // views; the root is then tagged with this binding.
        this.rootLayout.setTag(null);

        this.appIcon.setTag(null);

        this.channelName.setTag(null);

        this.channelNumber.setTag(null);

        view.setTag(R.id.dataBinding, this);
        // Replaces the initial -1 with only bit 4, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        String icon;
        String name;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a setter that runs during
            // this pass raises its bit again and requests another pass, instead of being cleared
            // unseen.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int number = this.position;
        Channel channel = this.channel;
        String numberText = null;
        // Mask 5 is the position bit plus the full-refresh bit; position 7 gives "0007", and 12345
        // stays "12345" because the width is only a minimum.
        if ((flags & 5) != 0) {
            numberText = String.format("%04d", new Object[]{Integer.valueOf(number)});
        }
        // Mask 6 is the channel bit plus the full-refresh bit; a null channel leaves name and logo
        // null, and those nulls are still passed to the views.
        if ((flags & 6) != 0 && channel != null) {
            name = channel.name;
            icon = channel.logo;
        } else {
            icon = null;
            name = null;
        }
        if ((flags & 6) != 0) {
            ImageLoaderKt.loadAppIcon(this.appIcon, icon);
            adapter.TextBindingAdapter.setText(this.channelName, name);
        }
        if ((flags & 5) != 0) {
            adapter.TextBindingAdapter.setText(this.channelNumber, numberText);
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
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void setItem(Channel channel) {
        this.channel = channel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setPosition(int channelNumber) {
        this.position = channelNumber;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }
}
