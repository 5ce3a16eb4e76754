/*
 * Pushes the channel and number stored by setChannel and setNumber into the info bar. Each setter
 * sets its own bit and requests a rebind. executeBindings takes the bits under the lock and
 * refreshes only the views tied to them. invalidateAll sets bit 4, which both masks include, so a
 * full pass writes everything.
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
import com.google.android.material.button.MaterialButton;
import com.jalvavia.tvmanager.data.Channel;

import adapter.TextBindingAdapter;
import app.image.ImageLoaderKt;

/**
 * Binds the playing channel to the info bar: its number as four digits, its icon and its name.
 * Slots: 0 root, 1 number, 2 icon, 3 name (tagged), 4 to 16 the buttons and the button label (by id).
 */
public final class LayoutInfobarBinding extends InfoBarBinding {
    /**
     * Slot 17 (relative_layout) is also mapped by id and reaches the base as relativeLayout.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.channels_button, 4);
        viewsWithIds.put(R.id.add_category, 5);
        viewsWithIds.put(R.id.epg_button, 6);
        viewsWithIds.put(R.id.favorite, 7);
        viewsWithIds.put(R.id.lock, 8);
        viewsWithIds.put(R.id.unlock, 9);
        viewsWithIds.put(R.id.hide, 10);
        viewsWithIds.put(R.id.search, 11);
        viewsWithIds.put(R.id.settings, 12);
        viewsWithIds.put(R.id.channels, 13);
        viewsWithIds.put(R.id.actions, 14);
        viewsWithIds.put(R.id.epg, 15);
        viewsWithIds.put(R.id.button_text, 16);
        viewsWithIds.put(R.id.relative_layout, 17);
    }

    public LayoutInfobarBinding(View view, DataBindingComponent dataBindingComponent) {
        // Eighteen slots, one above the highest mapped slot 17.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 18, null, viewsWithIds));
    }

    private LayoutInfobarBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        // Slots 1 to 17 are passed in order, matching the base constructor's parameter order one
        // for one.
        super(dataBindingComponent, view, (AppCompatTextView) bindings[1], (AppCompatImageView) bindings[2],
                (AppCompatTextView) bindings[3], (MaterialButton) bindings[4], (MaterialButton) bindings[5],
                (MaterialButton) bindings[6], (MaterialButton) bindings[7], (MaterialButton) bindings[8],
                (MaterialButton) bindings[9], (MaterialButton) bindings[10], (MaterialButton) bindings[11],
                (MaterialButton) bindings[12], (MaterialButton) bindings[13], (MaterialButton) bindings[14],
                (MaterialButton) bindings[15], (AppCompatTextView) bindings[16], (View) bindings[17]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Only the root and the three bound views get their tags cleared; the views found by id
        // keep theirs.
        this.numberText.setTag(null);
        this.channelIcon.setTag(null);
        this.channelTitle.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The field is read once, so the name and icon in one pass come from the same channel.
        Channel channel = this.channel;
        String name = null;
        String logo = null;
        // Bit 1 is setChannel, bit 2 setNumber and bit 4 invalidateAll.
        if ((flags & 5) != 0 && channel != null) {
            name = channel.name;
            logo = channel.logo;
        }
        // With a null channel, logo and name stay null and are still passed, which clears both
        // views.
        if ((flags & 5) != 0) {
            ImageLoaderKt.loadAppIcon(this.channelIcon, logo);
            TextBindingAdapter.setText(this.channelTitle, name);
        }
        // Example: after only setChannel the flags are 1, and 1 & 6 = 0, so the number text is not
        // rewritten.
        if ((flags & 6) != 0) {
            // Zero-pads to at least four characters: 7 becomes "0007", 12345 stays "12345" and -5
            // becomes "-005".
            TextBindingAdapter.setText(this.numberText, String.format("%04d", this.number));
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
            // 4 matches both masks (5 and 6), so a full pass refreshes the icon, name and number.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void setChannel(Channel channel) {
        // The field is written before the bit is set under the lock, so a pass that sees bit 1
        // also sees this channel.
        this.channel = channel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setNumber(int number) {
        // The field is written before bit 2 is set, so a pass that sees the bit reads this number.
        this.number = number;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyChange();
        requestRebind();
    }
}
