package adapter;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;
import com.jalvavia.customview.smartlistview.SmartListFocusListener;
import com.jalvavia.tvmanager.data.Profile;

import databinding.ProfileItemBase;

import java.util.List;

/** The saved portals as tiles of the login screen's grid (item_profile). */
public final class ProfileAdapter extends BaseListAdapter<Profile, ProfileItemBase> {
    public ProfileAdapter(Context context, List<Profile> profiles) {
        super(context, R.layout.item_profile, R.drawable.profile_active_background, false, profiles);
    }

    @Override
    public void bindItem(int position) {
        binding.setProfile(getItem(position));
    }

    @Override
    protected BaseListAdapter.ViewHolder newHolder(ViewDataBinding rowBinding) {
        return new ViewHolder((ProfileItemBase) rowBinding);
    }

    /** A profile tile: while its frame has the focus the frame lights up and the tile grows. */
    public static final class ViewHolder extends BaseListAdapter.ViewHolder {
        public final ProfileItemBase binding;

        public ViewHolder(ProfileItemBase binding) {
            super(binding);
            this.binding = binding;
            binding.frame.setOnFocusChangeListener(new SmartListFocusListener(1, this));
        }
    }
}
