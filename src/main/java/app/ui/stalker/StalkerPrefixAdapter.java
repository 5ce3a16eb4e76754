/*
 * Adapts a list of prefix strings to item_stalker_prefix_mac rows through BaseListAdapter;
 * bindItem sets the string at a position as the prefix on the inherited binding field.
 */
package app.ui.stalker;

import android.content.Context;

import com.fourk.general.R;

import adapter.BaseListAdapter;

import databinding.ChannelNameBase;

import java.util.ArrayList;

public final class StalkerPrefixAdapter extends BaseListAdapter<String, ChannelNameBase> {
    public StalkerPrefixAdapter(final Context context, final ArrayList prefixes) {
        super(context, R.layout.item_stalker_prefix_mac, R.drawable.category_selected, false, prefixes);}
    @Override
    public final void bindItem(final int position) {
        final String item = getItem(position);
        final ChannelNameBase binding = this.binding;
        binding.setPrefix(item);}
}
