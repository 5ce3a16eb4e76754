package com.jalvavia.mytv.ui.series.search;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.jalvavia.base.BaseDialogFragment;

import viewmodel.ViewModelFactories;

/** Hilt base of the series search: its view models come from the app's component. */
public abstract class Hilt_SeriesSearchFragment extends BaseDialogFragment<ViewDataBinding> {
    public Hilt_SeriesSearchFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
