/*
 * Holds the player screen's views and current channel for a subclass: the constructor keeps five
 * of the passed views in public final fields. setChannel is abstract so the subclass can raise its
 * own dirty bit when the channel changes, and getChannel returns the stored field.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.textview.MaterialTextView;
import com.jalvavia.customview.smartlistview.SmartListView;
import com.jalvavia.mytv.ui.tv.infobar.InfoBar;
import com.jalvavia.tvmanager.data.Channel;

import lists.CategoryAdapter;

public abstract class PlayerBindingBase extends ViewDataBinding {

    protected Channel channel;

    /** The category list's adapter; nothing in the layout binds it. */
    public CategoryAdapter categoryAdapter;

    public final SmartListView channelList;

    public final MaterialTextView channelText;

    public final InfoBar infobar;

    public final MaterialTextView channelName;

    public final SmartListView tvCategoryList;

    public PlayerBindingBase(Object obj, View view, SmartListView smartListView, MaterialTextView materialTextView
    , PlayerView playerView, InfoBar infoBar,MaterialTextView channelName, SpinKitView spinKitView,SmartListView categoryList) {
        // The last argument is the count of observable local fields, zero here, so the base
        // binding watches no observable values for this layout.
        super(obj, view, 0);
        this.channelList = smartListView;
        this.channelText = materialTextView;
        this.infobar = infoBar;
        this.channelName = channelName;
        this.tvCategoryList = categoryList;
    }

    public abstract void resetPlayer();

    public abstract void setChannel(Channel channel);

    public Channel getChannel() {
        return channel;
    }
}
