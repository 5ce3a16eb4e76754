/*
 * Gives a data-bound dialog fragment for the user-info layout Dagger Hilt injection. Either
 * onAttach overload builds a context wrapper around the host context once. It then fetches the
 * component from a lazily created FragmentComponentManager and injects the concrete
 * StalkerUserInfoFragment through StalkerUserInfoFragmentInjector, with the injected flag blocking
 * repeats. getContext and onGetLayoutInflater expose the wrapper instead of the host context. The
 * default ViewModel factory is built through ViewModelFactories. Only the StalkerUserInfoFragment
 * subclass can be attached without a ClassCastException.
 */
package com.jalvavia.mytv.ui.userinfo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.jalvavia.base.BaseDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import contextfix.ContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import userinfo.StalkerUserInfoFragmentInjector;

public abstract class Hilt_StalkerUserInfoFragment<T extends ViewDataBinding>
        extends BaseDialogFragment<T> implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Recorded from the host context when the wrapper is first built; getContext uses it to decide
     * whether a detached fragment still returns the wrapper.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so a manager built inside the lock is visible in full to threads reading it without
     * locking.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so a second onAttach overload or a later reattach does not inject
     * again.
     */
    public boolean injected = false;

    public Hilt_StalkerUserInfoFragment() {
        // Fixes the layout to fragment_user_info for every subclass.
        super(com.fourk.general.R.layout.fragment_user_info);
    }

    /**
     * The wrapper and disableGetContextFix are set only when the wrapper is null, so they stay
     * tied to the first host context.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = ContextFix.isDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            StalkerUserInfoFragmentInjector injector = (StalkerUserInfoFragmentInjector) generatedComponent();
            StalkerUserInfoFragment fragment = (StalkerUserInfoFragment) this;
            injector.injectStalkerUserInfoFragment(fragment);
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless disableGetContextFix was set when the wrapper was built.
        // Otherwise it returns the wrapper, creating it if needed.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return viewmodel.ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The outer check avoids locking after creation; the inner check under componentLock stops
        // duplicate managers when two threads race.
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
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        // With no prior wrapper the check passes; otherwise the wrapper's activity must be the one
        // passed in, so reattaching to a new activity instance makes checkState throw.
        if (componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
            sameActivity = false;
        }
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            StalkerUserInfoFragmentInjector injector = (StalkerUserInfoFragmentInjector) generatedComponent();
            StalkerUserInfoFragment fragment = (StalkerUserInfoFragment) this;
            injector.injectStalkerUserInfoFragment(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone inflates views against the fragment's component context rather than the
        // host's.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
