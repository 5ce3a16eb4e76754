/*
 * Shows an action title string next to a channel's name and logo image. Each setter stores its
 * value in the base class and raises its own bit. executeBindings() copies and clears the flags
 * under the lock, then rewrites only the views whose mask matches, so a channel change leaves the
 * action title alone and the reverse.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.image.ImageLoaderKt;
import com.fourk.general.R;
import com.jalvavia.tvmanager.data.Channel;
import adapter.TextBindingAdapter;

/**
 * Binds a name string and a Channel to three views. setActionTitle raises value 1, setChannel value 2,
 * and invalidateAll() sets 4 to rebind everything.
 */
public final class SnackbarChannelOperationBinding extends AbstractChannelItemBinding {

    /**
     * Only the icon at slot 4 is found by ID. Slots 1 to 3 are found by binding tags, and those
     * are the three views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    public long mDirtyFlags = -1L;

    public SnackbarChannelOperationBinding(View view, androidx.databinding.DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, sViewsWithIds));
    }

    private SnackbarChannelOperationBinding(View view, androidx.databinding.DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, view, (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3]);
        this.logo.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nameText.setTag(null);
        this.titleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.icon, 4);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = this.name;
        Channel channel = this.channel;

        // Bit 1 marks the channel as changed, bit 0 the name
        long channelDirty = dirtyFlags & 6;
        java.lang.String channelLogo = null;
        java.lang.String channelTitle = null;

        // For example, setChannel alone leaves 2. Then 2 & 6 = 2 rewrites the logo and channel
        // title, and 2 & 5 = 0 leaves the action title untouched.
        if (channelDirty != 0) {
            // A null channel passes null to both loadAppIcon and setText.
            if (channel != null) {
                channelTitle = channel.name;
                channelLogo = channel.logo;
            }
        }

        // Mask 5 takes the name value 1 and the full-rebind value 4, so invalidateAll() refreshes every view.
        long nameDirty = dirtyFlags & 5;

        if (channelDirty != 0) {
            ImageLoaderKt.loadAppIcon(this.logo, channelLogo);
            TextBindingAdapter.setText(this.titleText, channelTitle);
        }
        if (nameDirty != 0) {
            TextBindingAdapter.setText(this.nameText, name);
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
            // 4 is in both masks in executeBindings(), so every view is written on the next pass.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void setActionTitle(String name) {
        // Stored in the field that executeBindings() writes to nameText, under bit value 1.
        this.name = name;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }
    @Override
    public final void setChannel(Channel channel) {
        // Bit value 2 falls only in mask 6, so this setter refreshes the logo and channel title
        // but not the action title.
        this.channel = channel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        requestRebind();
    }

}
