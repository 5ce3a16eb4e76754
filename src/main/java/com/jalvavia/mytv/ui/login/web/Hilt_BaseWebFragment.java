/*
 * Gives a data-bound fragment that shows the fragment_web layout its Dagger Hilt wiring. A lazily
 * built FragmentComponentManager supplies the component, and the component's injector fills the
 * concrete BaseWebFragment's members on first attach. Each onAttach overload first builds a
 * context wrapper tied to this fragment, then injects once, guarded by the injected flag.
 * getContext and onGetLayoutInflater hand out wrapped contexts, so callers and inflated views
 * reach the fragment's component rather than the bare host. Both attach paths cast this to
 * BaseWebFragment, so the instance must be one.
 */
package com.jalvavia.mytv.ui.login.web;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.jalvavia.base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import contextfix.ContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import viewmodel.ViewModelFactories;

import webinjection.BaseWebFragmentInjector;

public abstract class Hilt_BaseWebFragment<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the double-checked creation in generatedComponent publishes the manager to other
     * threads only once it is fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so the second attach callback in the same attach does not inject
     * again.
     */
    public boolean injected = false;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Read from ContextFix when the wrapper is first built and never refreshed; getContext uses it
     * to decide whether to hand out the wrapper while no host context exists.
     */
    public boolean disableGetContextFix;

    public Hilt_BaseWebFragment() {
        super(com.fourk.general.R.layout.fragment_web);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Android may deliver both onAttach overloads, and this flag makes only the first of them
        // inject.
        if (!injected) {
            injected = true;
            // The component must implement BaseWebFragmentInjector, or this cast throws
            // ClassCastException.
            BaseWebFragmentInjector injector = (BaseWebFragmentInjector) generatedComponent();
            BaseWebFragment fragment = (BaseWebFragment) this;
            injector.injectBaseWebFragment(fragment);
        }
    }

    public final void initializeComponentContext() {
        // Builds the wrapper from the superclass context only on the first call, so later calls
        // keep the first host's wrapper.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = ContextFix.isDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapper of this fragment, so views inflated for it resolve
        // their context to this fragment's component.
        return localInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // A wrapper left from an earlier attach must resolve to this same activity; a different
        // one fails checkState with the message shown.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();
        if (!injected) {
            injected = true;
            BaseWebFragmentInjector injector = (BaseWebFragmentInjector) generatedComponent();
            BaseWebFragment fragment = (BaseWebFragment) this;
            injector.injectBaseWebFragment(fragment);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked test skips the lock once the manager exists, and
        // the locked test keeps two threads from each creating one.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes this fragment and the superclass's default factory to ViewModelFactories, which
        // returns the factory that ViewModelProvider uses when none is given.
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag false this matches a plain fragment and returns null;
        // otherwise it returns the wrapper, built on demand.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }
}
