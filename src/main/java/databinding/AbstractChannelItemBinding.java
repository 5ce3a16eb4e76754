/*
 * Exposes the four views of a data-binding layout and two bound values, the action title and the
 * channel, which subclasses receive through the abstract setters. Callers get an instance for an
 * existing view through bind.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvavia.tvmanager.data.Channel;

/**
 * Base of the channel-operation snackbar (snackbar_channel_operation): the action's icon and title, the
 * channel's logo and title.
 */
public abstract class AbstractChannelItemBinding extends ViewDataBinding {
    public final AppCompatImageView actionIcon;
    public final AppCompatImageView logo;
    public final AppCompatTextView nameText;
    public final AppCompatTextView titleText;

    /** The action title, shown in nameText. */
    protected String name;
    protected Channel channel;

    protected AbstractChannelItemBinding(Object bindingComponent, View root, AppCompatImageView actionIcon,
                                         AppCompatImageView logo, AppCompatTextView nameText, AppCompatTextView titleText) {
        // Zero tells ViewDataBinding that no local observable fields are tracked.
        super(bindingComponent, root, 0);
        this.actionIcon = actionIcon;
        this.logo = logo;
        this.nameText = nameText;
        this.titleText = titleText;
    }

    public abstract void setActionTitle(String name);

    public abstract void setChannel(Channel channel);

    /**
     * DataBindingUtil.bind looks up the binding for the view's layout, and the result is cast to
     * this type, so the view must be the root of a layout whose binding extends this class.
     */
    public static AbstractChannelItemBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
