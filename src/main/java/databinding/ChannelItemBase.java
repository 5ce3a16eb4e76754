/*
 * Abstract binding for a channel row: the constructor stores six views once, and two separate
 * variables, the Channel and its position, are left for subclasses to store through setItem and
 * setPosition.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalvavia.tvmanager.data.Channel;

/**
 * Base of a channel row (item_channel): number, logo, name, DVR and lock icons.
 */
public abstract class ChannelItemBase extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView dvrIcon;
    public final AppCompatImageView lockIcon;
    public final AppCompatImageView appIcon;
    public final AppCompatTextView channelName;
    public final AppCompatTextView channelNumber;

    /** The row's channel. */
    protected Channel channel;
    /** The row's 1-based position, shown as the channel number. */
    protected int position;

    protected ChannelItemBase(Object bindingComponent, View root, ConstraintLayout rootLayout, AppCompatImageView dvrIcon,
                              AppCompatImageView lockIcon, AppCompatImageView appIcon, AppCompatTextView channelName,
                              AppCompatTextView channelNumber) {
        // No observer slots are reserved; the row has no nested binding.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.dvrIcon = dvrIcon;
        this.lockIcon = lockIcon;
        this.appIcon = appIcon;
        this.channelName = channelName;
        this.channelNumber = channelNumber;
    }

    public abstract void setItem(Channel channel);

    /**
     * Separate from setItem, so the number and the channel are two independent inputs to a
     * subclass.
     */
    public abstract void setPosition(int position);
}
