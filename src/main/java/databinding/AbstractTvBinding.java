package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.textview.MaterialTextView;
import com.jalvavia.customview.smartlistview.SmartListView;
import com.jalvavia.mytv.ui.tv.infobar.InfoBar;

/**
 * Binding of fragment_tv: the player, the category and channel lists, the info bar, the spinner
 * and the typed channel number.
 */
public abstract class AbstractTvBinding extends ViewDataBinding {
    public final SmartListView channelList;
    public final MaterialTextView channelText;
    public final PlayerView exoPlayerView;
    public final InfoBar infobar;
    public final SpinKitView spin;
    public final SmartListView tvCategoryList;

    /** The category list's adapter; nothing in the layout binds it. */
    public lists.CategoryAdapter categoryAdapter;

    public AbstractTvBinding(Object _bindingComponent, View _root, SmartListView channelList,
            MaterialTextView channelText, PlayerView exoPlayerView, InfoBar infobar, SpinKitView spin,
            SmartListView tvCategoryList) {
        super(_bindingComponent, _root, 0);
        this.channelList = channelList;
        this.channelText = channelText;
        this.exoPlayerView = exoPlayerView;
        this.infobar = infobar;
        this.spin = spin;
        this.tvCategoryList = tvCategoryList;
    }

    public abstract void setViewModel();
}
