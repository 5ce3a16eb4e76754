/*
 * Binds the menu-style layout through BaseSagaFragment and keeps a view cache that is emptied
 * whenever the fragment's view is destroyed.
 */
package com.jalvavia.mytv.ui.settings.screens;

import databinding.MenuStyleBinding;

import com.jalvavia.mytv.based.BaseSagaFragment;

import java.util.LinkedHashMap;

public final class MenuStyleFragment extends BaseSagaFragment<MenuStyleBinding> {
    public LinkedHashMap viewCache;

    public MenuStyleFragment() {
        super(com.fourk.general.R.layout.fragment_menu_style);
        this.viewCache = new LinkedHashMap();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown, so cached entries never outlive the view.
        clearCache();
    }

    @Override
    public final void clearCache() {
        this.viewCache.clear();
    }
}
