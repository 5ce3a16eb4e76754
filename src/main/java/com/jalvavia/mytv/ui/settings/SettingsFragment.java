/*
 * Settings screen whose onInitViews fills settingsList with two SettingItem rows, gives three tab
 * buttons click listeners and then clicks the main tab itself. Each view is read from the nullable
 * binding and skipped when the binding is null, so a missing view is silently left unset. The
 * entries map is cleared when the view is destroyed, as in BaseSettingsFragment.
 */
package com.jalvavia.mytv.ui.settings;

import android.content.Context;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.jalvavia.customview.smartlistview.SmartListView;
import com.jalvavia.mytv.based.BaseSagaFragment;
import com.jalvavia.mytv.config.AppConfig;

import collections.ArrayCollection;

import databinding.FragmentSettingsBinding;

import kotlin.jvm.internal.Intrinsics;

import app.ui.clicks.ActionClickListener;
import app.ui.clicks.FragmentClickListener;

import timber.log.Timber;

import setting.SettingItem;

import settings.SettingsAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class SettingsFragment extends BaseSagaFragment<FragmentSettingsBinding> {
    public LinkedHashMap entries = new LinkedHashMap();

    public SettingsFragment() {
        super(com.fourk.general.R.layout.fragment_settings);
    }

    @Override

    public final void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

    @Override
    public final void clearCache() {
        entries.clear();
    }

    @Override

    public final void onInitViews() {
        SmartListView smartListView;
        View mainTabView;
        View secondTabView;
        View thirdTabView;
        MaterialButton materialButton;
        Context context = requireContext();
        SettingItem[] items = {new SettingItem("EPG"), new SettingItem("Category\n DENEME")};
        ArrayCollection collection = new ArrayCollection<>(items, true);
        ArrayList list = new ArrayList<>(collection);
        // The same adapter instance is passed to both setAdapter and SmartListView.setup below.
        SettingsAdapter settingsAdapter = new SettingsAdapter(context, list);
        FragmentSettingsBinding listBinding = this.binding;
        if (listBinding != null) {
            smartListView = listBinding.settingsList;
        } else {
            smartListView = null;
        }
        if (smartListView != null) {
            smartListView.setAdapter(settingsAdapter);
        }
        FragmentSettingsBinding setupBinding = this.binding;
        if (setupBinding != null) {
            smartListView = setupBinding.settingsList;
        } else {
            smartListView = null;
        }
        if (smartListView != null) {
            // setup receives the adapter that setAdapter has just installed, with every other
            // object argument left null.
            SmartListView.setup(smartListView, settingsAdapter, null, null, null, null, null, null, 126);
        }
        // appConfig is read only when at least one Timber tree is planted. If it is unset at that
        // point, throwUninitializedPropertyAccessException throws instead of logging, and the
        // throw null after it never runs.
        if (Timber.treeCount() > 0) {
            AppConfig appConfig = this.appConfig;
            if (appConfig == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appConfig");
                throw null;
            }
            Timber.d(String.valueOf(appConfig));
        }
        FragmentSettingsBinding mainTabBinding = this.binding;
        if (mainTabBinding != null) {
            mainTabView = mainTabBinding.mainTabButton;
        } else {
            mainTabView = null;
        }
        if (mainTabView != null) {
            // The three tab buttons get listeners of three different classes, each built with an
            // int code (11 or 7) and this fragment. What each code does is decided inside those
            // listener classes.
            mainTabView.setOnClickListener(new app.ui.clicks2.ActionClickListener(11, this));
        }
        FragmentSettingsBinding secondTabBinding = this.binding;
        if (secondTabBinding != null) {
            secondTabView = secondTabBinding.secondTabButton;
        } else {
            secondTabView = null;
        }
        if (secondTabView != null) {
            secondTabView.setOnClickListener(new ActionClickListener(7, this));
        }
        FragmentSettingsBinding thirdTabBinding = this.binding;
        if (thirdTabBinding != null) {
            thirdTabView = thirdTabBinding.thirdTabButton;
        } else {
            thirdTabView = null;
        }
        if (thirdTabView != null) {
            thirdTabView.setOnClickListener(new FragmentClickListener(7, this));
        }
        FragmentSettingsBinding clickBinding = this.binding;
        if (clickBinding != null) {
            materialButton = clickBinding.mainTabButton;
        } else {
            materialButton = null;
        }
        if (materialButton != null) {
            // performClick runs the listener attached to mainTabButton above, so the main tab's
            // action fires once during setup. If this ran before that listener was set, the click
            // would trigger no action.
            materialButton.performClick();
        }
    }
}
