/*
 * Login screen that reuses the settings layout from BaseLoginFragment. When its view is created,
 * it hides the header, the portal, code, backup, web and id buttons, the profile list and the
 * version text, then navigates on to the FourKNl screen. Its server type is FOURK_NL and its list
 * type HORIZONTAL, and the login callbacks of the base class are empty bodies.
 */
package com.jalvavia.mytv.ui.login;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.google.android.material.button.MaterialButton;
import com.jalvavia.mytv.manage.ServerType;

import databinding.SettingsBinding;

import java.util.LinkedHashMap;

import androidx.navigation.fragment.NavHostFragment;
import navigation.FragmentUtils;

public final class LoginFragment extends Hilt_LoginFragment {

    /**
     * getListViewType returns this value, and the profile observer in ObserverDispatcher switches
     * on its ordinal to pick the list or the grid.
     */
    public ListViewType listViewType = ListViewType.HORIZONTAL;

    public ServerType serverType = ServerType.FOURK_NL;

    public LoginFragment() {
        super();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Hide the generic login controls and go straight to the FourKNl screen.
        SettingsBinding dataBinding = this.binding;
        // Dereferencing throws if the binding is not yet set, so this must run after the view has
        // been bound.
        AppCompatTextView header = dataBinding.header;
        AppUtils.hide(header);

        SettingsBinding addPortalBinding = this.binding;
        MaterialButton addPortal = addPortalBinding.addPortal;
        AppUtils.hide(addPortal);

        SettingsBinding codeBinding = this.binding;
        MaterialButton code = codeBinding.code;
        AppUtils.hide(code);

        SettingsBinding backupBinding = this.binding;
        MaterialButton backup = backupBinding.backup;
        AppUtils.hide(backup);

        SettingsBinding webBinding = this.binding;
        MaterialButton web = webBinding.web;
        AppUtils.hide(web);

        SettingsBinding profileListBinding = this.binding;
        RecyclerView profileList = profileListBinding.profileList;
        AppUtils.hide(profileList);

        SettingsBinding appVersionBinding = this.binding;
        AppCompatTextView appVersion = appVersionBinding.appVersion;
        AppUtils.hide(appVersion);

        SettingsBinding stalkerIdSettingBinding = this.binding;
        MaterialButton stalkerIdSetting = stalkerIdSettingBinding.stalkerIdSetting;
        AppUtils.hide(stalkerIdSetting);

        // The navigation action starts from loginFragment, so it is used only when that is the
        // current destination; from any other destination the action would not apply.
        if (NavHostFragment.findNavController(this).getCurrentDestination().getId() == com.fourk.general.R.id.loginFragment) FragmentUtils.navigate(this, com.fourk.general.R.id.action_loginFragment_to_fourKNlFragment);
    }

    public LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The cache is emptied after the base teardown, so nothing in it outlives the destroyed
        // view.
        clearCache();
    }

    @Override
    public final void clearCache() {
        viewCache.clear();
    }

    /**
     * This and the callbacks below have empty bodies, so when the base class calls them nothing
     * happens in this fragment.
     */
    @Override
    public final void navigateToHome() {
    }

    @Override
    public final void showLoadingState() {
    }

    @Override
    public final void hideLoadingState() {
    }

    @Override
    public final void onLoginFailed() {
    }

    @Override
    public final void refreshUi() {
    }

    @Override
    public final void onPortalChecked() {
    }

    @Override
    public final void onDeviceReady() {
    }

    @Override
    public final ServerType getServerType() {
        return serverType;
    }

    @Override
    public final ListViewType getListViewType() {
        return listViewType;
    }

}
