/*
 * Hooks BaseLoginFragment into Hilt injection for LoginFragment. The first onAttach overload to
 * run builds a component context wrapper, creates the FragmentComponentManager on demand and
 * injects through LoginFragmentInjector once. getContext and onGetLayoutInflater expose that
 * wrapped context to callers and to views. Unlike the other bases here, there is no layout id
 * constructor, so the superclass's no-argument constructor is used.
 */
package com.jalvavia.mytv.ui.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import contextfix.ContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_LoginFragment extends BaseLoginFragment implements GeneratedComponentManager<Object> {
    /**
     * Set lazily under componentLock in generatedComponent; volatile lets the unlocked first check
     * see a completed assignment.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ViewComponentManager.FragmentContextWrapper componentContext;

    public boolean disableGetContextFix;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The cloned inflater carries a context wrapper tied to this fragment, so views it
        // inflates resolve against the fragment's component.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each creating a manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // Both the wrapper and this flag are fixed at the first call; a non-null
            // componentContext makes every later call a no-op.
            disableGetContextFix = ContextFix.isDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
        // A null wrapper means this is the first attach; otherwise the wrapper's activity must be
        // the one now attaching.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // The guard here and in onAttach(Context) uses one field, so injectLoginFragment runs only
        // once per instance.
        if (!injected) {
            injected = true;
            login.LoginFragmentInjector component = (login.LoginFragmentInjector) generatedComponent();
            LoginFragment fragment = (LoginFragment) this;
            component.injectLoginFragment(fragment);
        }
    }

    public boolean injected = false;
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            login.LoginFragmentInjector component = (login.LoginFragmentInjector) generatedComponent();
            LoginFragment fragment = (LoginFragment) this;
            component.injectLoginFragment(fragment);
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only while there is no base context and disableGetContextFix is false.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // Any non-null result is the single cached wrapper, not the base context itself.
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return viewmodel.ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
