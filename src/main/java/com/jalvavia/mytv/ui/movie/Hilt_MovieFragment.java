package com.jalvavia.mytv.ui.movie;

import androidx.lifecycle.ViewModelProvider;

import viewmodel.ViewModelFactories;

/** Hilt base of the movie screen: its view models come from the app's component. */
public abstract class Hilt_MovieFragment extends BaseMovieFragment {
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
