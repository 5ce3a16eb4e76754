/*
 * Settings screen inflated from fragment_settings that keeps an insertion-ordered map, entries,
 * and empties it in clearCache, which onDestroyView calls after the base teardown.
 */
package com.jalvavia.mytv.ui.settings;

import com.jalvavia.mytv.based.BaseSagaFragment;

import databinding.FragmentSettingsBinding;

import java.util.LinkedHashMap;

public final class BaseSettingsFragment extends BaseSagaFragment<FragmentSettingsBinding> {
    public LinkedHashMap entries = new LinkedHashMap();

    public BaseSettingsFragment() {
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
}
