/*
 * Sits between TvFragment and BaseTvFragment. The component manager is built lazily, injection
 * happens at the first onAttach, and both getContext and the layout inflater hand out the wrapped
 * context. The view model factory is routed through ViewModelFactories as well.
 */
package com.jalvavia.mytv.ui.tv;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import contextfix.ContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import tvinjectors.TvFragmentInjector;

import viewmodel.ViewModelFactories;

/**
 * Hilt base for TvFragment. It wraps the fragment's context so dependencies resolve through the
 * fragment component, and it injects once on first attach (the player).
 */
public abstract class Hilt_TvFragment extends BaseTvFragment implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Together with componentLock, volatile gives double-checked locking, so generatedComponent
     * builds the manager at most once even if two threads ask at the same time.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards inject(): both onAttach overloads call it, but only the first call injects.
     */
    public boolean injected = false;

    public final void initializeComponentContext() {
        // The wrapper is created once, from the first attached context, and later attaches keep
        // it.
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = ContextFix.isDisabled(super.getContext());
        }
    }

    private void inject() {
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((TvFragmentInjector) generatedComponent()).injectTvFragment((TvFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach to a different activity fails here, because the wrapper still points at
        // the first one.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless disableGetContextFix is set. Otherwise it hands out
        // the component wrapper, which is built on first use.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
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

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater so that views the fragment inflates also get a wrapper and resolve
        // through the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
