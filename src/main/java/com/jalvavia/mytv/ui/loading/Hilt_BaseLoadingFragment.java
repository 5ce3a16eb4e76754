package com.jalvavia.mytv.ui.loading;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.jalvavia.base.BaseFragment;

/**
 * Base for the loading screens: their view models come from the app's component.
 */
public abstract class Hilt_BaseLoadingFragment extends BaseFragment<ViewDataBinding> {

    public Hilt_BaseLoadingFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return viewmodel.ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
