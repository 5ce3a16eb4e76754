package com.jalvavia.mytv.ui.userinfo;



import com.jalvavia.base.BaseDialogFragment;
import com.jalvavia.extension.SharedPrefExtensionKt;
import com.jalvavia.tvmanager.data.Profile;

import databinding.FragmentUserInfoBinding;

import java.util.LinkedHashMap;

/**
 * Dialog that shows the start and expire dates of the stored Profile.
 */
public final class UserInfoFragment extends BaseDialogFragment<FragmentUserInfoBinding> {

    public LinkedHashMap cache = new LinkedHashMap();

    public UserInfoFragment() {
        super(com.fourk.general.R.layout.fragment_user_info);
    }

    @Override
    public final void clearCache() {
        this.cache.clear();
    }

    @Override
    public final void onViewBound() {
        // The portalUrl preference, or an empty string if absent, is passed with the shared json
        // to json.decodeFromString and read into Profile. The next line repeats the same lookup.
        this.binding.startDateText.setText("Start Date: " + SharedPrefExtensionKt.json.decodeFromString(Profile.Companion.serializer(), SharedPrefExtensionKt.sharedPrefs(requireContext()).getString("portalUrl", "")).startDate);
        this.binding.expireDateText.setText("Expire Date: " + SharedPrefExtensionKt.json.decodeFromString(Profile.Companion.serializer(), SharedPrefExtensionKt.sharedPrefs(requireContext()).getString("portalUrl", "")).expireDate);
    }

    @Override
    public final void onDestroyView() {
        // The cache is cleared after the superclass view teardown.
        super.onDestroyView();
        clearCache();
    }
}
