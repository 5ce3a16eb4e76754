package com.jalvavia.mytv.ui.series;

import androidx.lifecycle.ViewModelProvider;

import com.jalvavia.base.BaseFragment;

import databinding.SeriesBinding;

import viewmodel.ViewModelFactories;

/** Hilt base of the series screen: its view models come from the app's component. */
public abstract class Hilt_SeriesFragment extends BaseFragment<SeriesBinding> {
    public Hilt_SeriesFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
