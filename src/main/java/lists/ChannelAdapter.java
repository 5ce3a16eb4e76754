/*
 * Binds channel rows. Each row gets its channel and a one-based number. The number and the name
 * are yellow at the selected position and white elsewhere. Lock and DVR icons show only when their
 * flags are true. The constructor fixes the channel row layout and selection drawable for the base
 * adapter.
 */
package lists;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.util.AppUtils;

import com.fourk.general.R;
import com.jalvavia.tvmanager.data.Channel;

import databinding.ChannelItemBase;

import adapter.BaseListAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ChannelAdapter extends BaseListAdapter<Channel, ChannelItemBase> {
    public final Context context;

    public ChannelAdapter(Context context, List<Channel> data) {
        super(context, R.layout.item_channel, R.drawable.channel_selected, false, data);
        this.context = context;
    }

    @Override
    @SuppressLint({"ResourceAsColor"})
    public final void bindItem(int position) {
        Channel channel = (Channel)this.getItem(position);
        ChannelItemBase binding = this.binding;
        binding.setItem(channel);
        // The shown number is one-based, so position 0 is bound as 1.
        binding.setPosition(position + 1);
        Context context;
        TextView textView;
        int color;
        if (this.selectedPosition == position) {
            textView = binding.channelNumber;
            context = this.context;
            color = R.color.dark_main_yellow;
            textView.setTextColor(context.getColor(R.color.dark_main_yellow));
        } else {
            textView = binding.channelNumber;
            context = this.context;
            color = R.color.white;
            textView.setTextColor(context.getColor(R.color.white));
        }

        // color keeps the value chosen in the branch above, so the name always gets the same
        // colour as the number.
        textView = binding.channelName;
        context = this.context;
        textView.setTextColor(context.getColor(color));
        AppCompatImageView icon;
        // A null locked or hasDvr flag counts as false and hides its icon.
        if (Intrinsics.areEqual(channel.locked, true)) {
            icon = binding.lockIcon;
            AppUtils.show(icon);
        } else {
            icon = binding.lockIcon;
            AppUtils.hide(icon);
        }

        if (Intrinsics.areEqual(channel.hasDvr, true)) {
            icon = binding.dvrIcon;
            AppUtils.show(icon);
        } else {
            icon = binding.dvrIcon;
            AppUtils.hide(icon);
        }

    }
}
