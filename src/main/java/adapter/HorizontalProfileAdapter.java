/*
 * Shows saved profiles as a focusable horizontal row that starts empty until setItems fills it.
 * Binding a row sets its profile and a click listener built from this adapter, that profile and
 * the number 1.
 */
package adapter;

import com.fourk.general.R;
import com.jalvavia.mytv.ui.login.ProfileClickListener;
import com.jalvavia.tvmanager.data.Profile;

import databinding.AbstractProfileBinding;

import java.util.ArrayList;

import listener.ItemClickListener;

/** The saved portals as a row of the login screen (item_horizontal_profile); a click goes to clickListener. */
public final class HorizontalProfileAdapter extends BaseListAdapter<Profile, AbstractProfileBinding> {
    public ItemClickListener<Profile> clickListener;

    public HorizontalProfileAdapter() {
        super(R.layout.item_horizontal_profile, R.drawable.profile_active_background, true, new ArrayList<>());
    }

    @Override
    public void bindItem(int position) {
        Profile item = getItem(position);
        binding.setProfile(item);
        // The listener is replaced on every bind, so a recycled row clicks the profile it now
        // shows, not the one it held before.
        binding.getRoot().setOnClickListener(new ProfileClickListener(this, item, 1));
    }
}
