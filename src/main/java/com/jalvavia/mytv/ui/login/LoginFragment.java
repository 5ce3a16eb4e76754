package com.jalvavia.mytv.ui.login;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.google.android.material.button.MaterialButton;
import com.jalvavia.mytv.manage.ServerType;

import databinding.LoginBinding;

import java.util.LinkedHashMap;

import navigation.FragmentUtils;

import checks.KotlinChecks;

/**
 * Login screen fixed to the FOURK_NL server type. Its own controls are hidden and it navigates
 * straight on to the FourKNl screen.
 */
public final class LoginFragment extends Hilt_LoginFragment {

    /**
     * Both fields are public and mutable. The getters return whatever value they hold when
     * BaseLoginFragment asks.
     */
    public ListViewType listViewType = ListViewType.HORIZONTAL;

    public ServerType serverType = ServerType.FOURK_NL;

    public LoginFragment() {
        super();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        KotlinChecks.checkNotNullParameter("view", view);
        // Hide the generic login controls and go straight to the FourKNl screen.
        ViewDataBinding dataBinding = this.binding;
        // checkNotNull throws if the binding is not yet set, so this must run after the view has
        // been bound.
        KotlinChecks.checkNotNull(dataBinding);
        AppCompatTextView header = ((LoginBinding) dataBinding).header;
        KotlinChecks.checkNotNullExpressionValue("binding.header", header);
        AppUtils.hide(header);

        ViewDataBinding addPortalBinding = this.binding;
        KotlinChecks.checkNotNull(addPortalBinding);
        MaterialButton addPortal = ((LoginBinding) addPortalBinding).addPortal;
        KotlinChecks.checkNotNullExpressionValue("binding.addPortal", addPortal);
        AppUtils.hide(addPortal);

        ViewDataBinding codeBinding = this.binding;
        KotlinChecks.checkNotNull(codeBinding);
        MaterialButton code = ((LoginBinding) codeBinding).code;
        KotlinChecks.checkNotNullExpressionValue("binding.code", code);
        AppUtils.hide(code);

        ViewDataBinding backupBinding = this.binding;
        KotlinChecks.checkNotNull(backupBinding);
        MaterialButton backup = ((LoginBinding) backupBinding).backup;
        KotlinChecks.checkNotNullExpressionValue("binding.backup", backup);
        AppUtils.hide(backup);

        ViewDataBinding webBinding = this.binding;
        KotlinChecks.checkNotNull(webBinding);
        MaterialButton web = ((LoginBinding) webBinding).web;
        KotlinChecks.checkNotNullExpressionValue("binding.web", web);
        AppUtils.hide(web);

        ViewDataBinding profileListBinding = this.binding;
        KotlinChecks.checkNotNull(profileListBinding);
        RecyclerView profileList = ((LoginBinding) profileListBinding).profileList;
        KotlinChecks.checkNotNullExpressionValue("binding.profileList", profileList);
        AppUtils.hide(profileList);

        ViewDataBinding appVersionBinding = this.binding;
        KotlinChecks.checkNotNull(appVersionBinding);
        AppCompatTextView appVersion = ((LoginBinding) appVersionBinding).appVersion;
        KotlinChecks.checkNotNullExpressionValue("binding.appVersion", appVersion);
        AppUtils.hide(appVersion);

        ViewDataBinding stalkerIdSettingBinding = this.binding;
        KotlinChecks.checkNotNull(stalkerIdSettingBinding);
        MaterialButton stalkerIdSetting = ((LoginBinding) stalkerIdSettingBinding).stalkerIdSetting;
        KotlinChecks.checkNotNullExpressionValue("binding.stalkerIdSetting", stalkerIdSetting);
        AppUtils.hide(stalkerIdSetting);

        // Runs on every onViewCreated, so each time this view is created the user is sent on to
        // FourKNlFragment.
        FragmentUtils.navigate(this, com.fourk.general.R.id.action_loginFragment_to_fourKNlFragment, null, 14);
    }

    /**
     * Emptied in onDestroyView, so its contents never outlive a single view.
     */
    public LinkedHashMap cache2 = new LinkedHashMap();

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView(), once the base class has finished its own teardown.
        clearCache();
    }

    @Override
    public final void clearCache() {
        cache2.clear();
    }

    /**
     * These base-class callbacks are no-ops here, so calls from BaseLoginFragment change nothing
     * on this screen.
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
