package com.jalvavia.mytv.ui.series;

import androidx.lifecycle.ViewModelProvider;

import com.jalvavia.mytv.ui.series.info.BaseSeriesInfoFragment;

import viewmodel.ViewModelFactories;

/** Hilt base of the series info dialog: its view models come from the app's component. */
public abstract class Hilt_SeriesInfoFragment extends BaseSeriesInfoFragment {
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
