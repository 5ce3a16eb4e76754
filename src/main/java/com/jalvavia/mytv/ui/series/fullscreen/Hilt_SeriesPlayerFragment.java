/*
 * Hilt base for the series player screen, layered on BaseSeriesPlayerFragment. On first attach it
 * builds a context wrapper through injectIfNecessary, lazily creates the fragment component, and
 * injects the SeriesPlayerFragment subclass through SeriesPlayerFragmentInjector. After that,
 * getContext, the layout inflater and the default view model factory all hand out Hilt-wrapped
 * versions tied to this fragment.
 */
package com.jalvavia.mytv.ui.series.fullscreen;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.jalvavia.mytv.ui.series.player.BaseSeriesPlayerFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import contextfix.ContextFix;

import playerinjectors.SeriesPlayerFragmentInjector;

import viewmodel.ViewModelFactories;

public abstract class Hilt_SeriesPlayerFragment extends BaseSeriesPlayerFragment implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean contextInjected;
    /**
     * Marked volatile so the double-checked locking in generatedComponent gives other threads a
     * fully built manager, while componentLock makes sure only one thread creates it.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater keeps its settings but uses a wrapper context that links views inflated
        // through it to this fragment.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void injectIfNecessary() {
        // The wrapper is built once per instance and keeps the first base context. contextInjected
        // is fixed at that moment from ContextFix.
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = ContextFix.isDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = componentContext;
        // A second attach is allowed only to the activity the existing wrapper resolves to. With
        // no wrapper yet, any activity passes. A mismatch makes checkState throw with this
        // message.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        injectIfNecessary();
        // The flag is set before injecting, and both overloads check it, so an instance is
        // injected at most once even when both onAttach variants run.
        if (!injected) {
            injected = true;
            ((SeriesPlayerFragmentInjector) generatedComponent()).injectSeriesPlayerFragment((SeriesPlayerFragment) this);
        }
    }

    @Override

    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNecessary();
        if (!injected) {
            injected = true;
            ((SeriesPlayerFragmentInjector) generatedComponent()).injectSeriesPlayerFragment((SeriesPlayerFragment) this);
        }
    }

    @Override

    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override

    public final Context getContext() {
        // While detached this returns null unless contextInjected is true. In that case the
        // wrapper built on the first attach is returned even though there is no host.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        injectIfNecessary();
        return componentContext;
    }
}
