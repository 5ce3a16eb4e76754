/*
 * Binds settings rows by setting each position's item on the row binding. The settings row layout
 * and the channel selection drawable go to the base adapter.
 */
package settings;

import android.content.Context;

import com.fourk.general.R;

import adapter.BaseListAdapter;

import databinding.SettingsItemBinding;

import setting.SettingItem;

import java.util.ArrayList;

public final class SettingsAdapter extends BaseListAdapter<SettingItem, SettingsItemBinding> {
    public SettingsAdapter(Context context, ArrayList<SettingItem> data) {
        super(context, R.layout.item_settings, R.drawable.channel_selected, false, data);
    }

    @Override
    public final void bindItem(int position) {
        // Unlike the other adapters, no colours or icons are set here, so only the binding's item
        // changes per row.
        SettingItem item = this.getItem(position);
        SettingsItemBinding binding = this.binding;

        binding.setItem(item);
    }
}
