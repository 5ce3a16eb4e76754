package com.jalvavia.mytv.ui.userinfo;

import dagger.hilt.android.AndroidEntryPoint;

import databinding.FragmentUserInfoBinding;

/**
 * The user-info dialog of a Stalker portal (fragment_user_info), on its Hilt base. Nothing in the app
 * opens it; UserInfoFragment is the dialog that shows the dates.
 */
@AndroidEntryPoint
public final class StalkerUserInfoFragment extends Hilt_StalkerUserInfoFragment<FragmentUserInfoBinding> {
}
