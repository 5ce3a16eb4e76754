package app.ui.stalker;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;

import adapter.BaseListAdapter;

import kotlin.jvm.internal.Intrinsics;

import databinding.ChannelNameBase;

import java.util.ArrayList;

public final class StalkerPrefixAdapter extends BaseListAdapter<String, ChannelNameBase> {
    public StalkerPrefixAdapter(final Context context, final ArrayList prefixes) {
        super(context, R.layout.item_stalker_prefix_mac, R.drawable.category_selected, false, prefixes);}
    @Override
    public final void bindItem(final int position) {
        final String item = getItem(position);
        final ViewDataBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((ChannelNameBase) binding).setPrefix(item);}
}
