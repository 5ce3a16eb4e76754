/*
 * Declares the info bar's views and its two bound values, the channel and its number, and leaves
 * to a subclass how they reach the views. The getters return the protected fields directly.
 * setChannel and setNumber are abstract, so the concrete binding decides which dirty bit each one
 * sets and which views refresh.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.jalvavia.tvmanager.data.Channel;

/**
 * Binding of layout_infobar: the playing channel (number, icon, name), the bar's buttons and the
 * label shown over the focused button.
 */
public abstract class InfoBarBinding extends ViewDataBinding {
    public final AppCompatTextView numberText;
    public final AppCompatImageView channelIcon;
    public final AppCompatTextView channelTitle;
    public final MaterialButton channelsButton;
    public final MaterialButton addCategory;
    public final MaterialButton epgButton;
    public final MaterialButton favorite;
    public final MaterialButton lock;
    public final MaterialButton unlock;
    public final MaterialButton hide;
    public final MaterialButton search;
    public final MaterialButton settings;
    public final MaterialButton channels;
    public final MaterialButton actions;
    public final MaterialButton epg;
    public final AppCompatTextView buttonText;
    /** The small channels/actions/EPG buttons, which the TV screen hides for a portal. */
    public final View relativeLayout;

    /**
     * Null until a setter stores a channel.
     */
    protected Channel channel;
    /**
     * Stays 0 until setNumber is called.
     */
    protected int number;

    /**
     * Stores the 17 views as given; twelve of them are MaterialButtons, so a swapped argument
     * compiles and only shows up as the wrong button.
     */
    public InfoBarBinding(Object _bindingComponent, View _root, AppCompatTextView numberText,
            AppCompatImageView channelIcon, AppCompatTextView channelTitle, MaterialButton channelsButton,
            MaterialButton addCategory, MaterialButton epgButton, MaterialButton favorite, MaterialButton lock,
            MaterialButton unlock, MaterialButton hide, MaterialButton search, MaterialButton settings,
            MaterialButton channels, MaterialButton actions, MaterialButton epg, AppCompatTextView buttonText,
            View relativeLayout) {
        super(_bindingComponent, _root, 0);
        this.numberText = numberText;
        this.channelIcon = channelIcon;
        this.channelTitle = channelTitle;
        this.channelsButton = channelsButton;
        this.addCategory = addCategory;
        this.epgButton = epgButton;
        this.favorite = favorite;
        this.lock = lock;
        this.unlock = unlock;
        this.hide = hide;
        this.search = search;
        this.settings = settings;
        this.channels = channels;
        this.actions = actions;
        this.epg = epg;
        this.buttonText = buttonText;
        this.relativeLayout = relativeLayout;
    }

    public Channel getChannel() {
        return channel;
    }

    /**
     * In LayoutInfobarBinding this sets bit 1, which refreshes the icon and the name.
     */
    public abstract void setChannel(Channel channel);

    public int getNumber() {
        return number;
    }

    /**
     * In LayoutInfobarBinding this sets bit 2, which refreshes only the number text.
     */
    public abstract void setNumber(int number);
}
