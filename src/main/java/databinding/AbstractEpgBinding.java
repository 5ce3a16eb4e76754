/*
 * Abstract binding for a guide screen: the constructor stores five views once as final fields, one
 * of them a nested binding for the date header, and subclasses provide setChannel for the Channel
 * variable.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.jalvavia.customview.smartlistview.SmartListView;
import com.jalvavia.tvmanager.data.Channel;

/**
 * Base of the EPG screen (fragment_epg): the channel logo and name, the included date header, the
 * date list and the programme list.
 */
public abstract class AbstractEpgBinding extends ViewDataBinding {
    public final EpgDateBinding dateInclude;
    public final SmartListView epgContentList;
    public final SmartListView epgDateList;
    public final AppCompatImageView logo;
    public final AppCompatTextView channelName;

    protected Channel channel;

    protected AbstractEpgBinding(Object bindingComponent, View root, EpgDateBinding dateInclude,
                                 SmartListView epgContentList, SmartListView epgDateList,
                                 AppCompatImageView logo, AppCompatTextView channelName) {
        // A local field count of 1 gives the base class one observer slot, matching the nested
        // date binding; the rows here without a nested binding pass 0.
        super(bindingComponent, root, 1);
        this.dateInclude = dateInclude;
        this.epgContentList = epgContentList;
        this.epgDateList = epgDateList;
        this.logo = logo;
        this.channelName = channelName;
    }

    public abstract void setChannel(Channel channel);
}
