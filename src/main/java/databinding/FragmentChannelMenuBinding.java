/*
 * Concrete binding for a channel menu layout. The public constructor maps the view tree into nine
 * slots, and the private one keeps the header and seven buttons, stores itself on the root and
 * marks everything dirty. setChannel and setPosition store a value, set their dirty bit and
 * request a rebind; executeBindings later takes and clears the bits under the lock and writes the
 * channel's name into the header when needed.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;
import com.google.android.material.button.MaterialButton;
import com.jalvavia.tvmanager.data.Channel;

import adapter.TextBindingAdapter;

/**
 * The channel options menu (fragment_channel_menu). The header shows the channel's name. Slots: 0 root,
 * 1 header, 2 to 8 the buttons, found by id.
 */
public final class FragmentChannelMenuBinding extends ViewDataBinding {
    /**
     * Slot numbers must match the casts in the private constructor; the root and header are not
     * listed, as mapBindings finds them by the tags the layout gives bound views.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.play_button, 2);
        viewsWithIds.put(R.id.info_button, 3);
        viewsWithIds.put(R.id.favorite_button, 4);
        viewsWithIds.put(R.id.lock_button, 5);
        viewsWithIds.put(R.id.move_button, 6);
        viewsWithIds.put(R.id.save_button, 7);
        viewsWithIds.put(R.id.close_button, 8);
    }

    public final AppCompatTextView headerText;
    public final MaterialButton playButton;
    public final MaterialButton infoButton;
    public final MaterialButton favoriteButton;
    public final MaterialButton lockButton;
    public final MaterialButton moveButton;
    public final MaterialButton saveButton;
    public final MaterialButton closeButton;

    /** The menu's channel and its position in the channel list. */
    protected Channel channel;
    protected int position;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 4.
     */
    public long dirtyFlags = -1L;

    public FragmentChannelMenuBinding(View view, DataBindingComponent bindingComponent) {
        // Nine slots, one above the highest mapped slot 8; null means the layout includes no
        // nested bindings.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, viewsWithIds));
    }

    private FragmentChannelMenuBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.headerText = (AppCompatTextView) bindings[1];
        this.playButton = (MaterialButton) bindings[2];
        this.infoButton = (MaterialButton) bindings[3];
        this.favoriteButton = (MaterialButton) bindings[4];
        this.lockButton = (MaterialButton) bindings[5];
        this.moveButton = (MaterialButton) bindings[6];
        this.saveButton = (MaterialButton) bindings[7];
        this.closeButton = (MaterialButton) bindings[8];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the tag mapBindings used to find the header.
        this.headerText.setTag(null);
        // Stores this binding on the root under the dataBinding id, where DataBindingUtil looks it
        // up.
        view.setTag(R.id.dataBinding, this);
        // Sets bit 4, so the first pass writes the header even if setChannel is never called, in
        // which case the text is null.
        invalidateAll();
    }

    public static FragmentChannelMenuBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_channel_menu, null, false);
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Flags are read and cleared together under the lock, so a bit set by a setter during
            // the view writes survives for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Channel channel = this.channel;
        // Mask 5 is bit 1 (setChannel) or bit 4 (invalidateAll); setPosition (bit 2) changes no view.
        if ((flags & 5) != 0) {
            // Example: after only setChannel the flags are 1, and 1 & 5 is nonzero, so the header
            // is written; after only setPosition they are 2, and 2 & 5 is 0.
            TextBindingAdapter.setText(this.headerText, channel != null ? channel.name : null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops any pending bits 1 and 2, but bit 4 alone still triggers the
            // header write.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    public Channel getChannel() {
        return channel;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
        synchronized (this) {
            // OR keeps other pending bits, so an earlier setPosition is not lost.
            this.dirtyFlags |= 1L;
        }
        // Notifies observers of this binding with no field id, which counts as every property
        // changed.
        notifyChange();
        requestRebind();
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyChange();
        requestRebind();
    }
}
