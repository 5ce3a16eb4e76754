package com.jalvavia.mytv.ui.series.season;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.jalvavia.base.BaseDialogFragment;

import viewmodel.ViewModelFactories;

/** Hilt base of the season picker: its view models come from the app's component. */
public abstract class Hilt_SeasonFragment extends BaseDialogFragment<ViewDataBinding> {
    public Hilt_SeasonFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
