/*
 * Carries the Dagger Hilt wiring for a data-bound dialog fragment whose layout id the subclass
 * passes in. On the first attach it wraps the host context in a fragment-bound wrapper, then
 * fetches the component from a FragmentComponentManager created lazily and injects the concrete
 * MovieSearchFragment through MovieSearchFragmentInjector. The injected flag keeps the second
 * onAttach overload from repeating injection. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory each route through the wrapper or the component state.
 */
package com.jalvavia.mytv.ui.movie.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.jalvavia.base.BaseDialogFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import contextfix.ContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import searchinjection.MovieSearchFragmentInjector;

import dagger.hilt.internal.Preconditions;

import viewmodel.ViewModelFactories;

public abstract class Hilt_MovieSearchFragment<T extends ViewDataBinding> extends BaseDialogFragment<T> implements GeneratedComponentManager<Object> {

    /**
     * Volatile is what lets the double-checked creation in generatedComponent publish the manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Becomes true before injection, so injection happens at most once per instance.
     */
    public boolean injected = false;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Holds ContextFix.isDisabled for the context seen when the wrapper was built; getContext
     * checks it once the superclass context is null.
     */
    public boolean hiltContext;

    public Hilt_MovieSearchFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        // The first attach callback injects; the later one finds the flag set and skips.
        if (!this.injected) {
            this.injected = true;
            // The component must implement MovieSearchFragmentInjector, and this must be a
            // MovieSearchFragment, or a ClassCastException is thrown.
            MovieSearchFragmentInjector injector = (MovieSearchFragmentInjector) this.generatedComponent();
            MovieSearchFragment fragment = (MovieSearchFragment) this;
            injector.injectMovieSearchFragment(fragment);
        }
    }

    public final void initContextWrapper() {
        // Runs once: later calls keep both the first wrapper and the ContextFix value read
        // alongside it.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hiltContext = ContextFix.isDisabled(super.getContext());
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating through the cloned inflater gives views a context that wraps this fragment.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // After a first attach, the wrapper's activity must equal the new activity, or checkState
        // fails with the message shown.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            MovieSearchFragmentInjector injector = (MovieSearchFragmentInjector) this.generatedComponent();
            MovieSearchFragment fragment = (MovieSearchFragment) this;
            injector.injectMovieSearchFragment(fragment);
        }
    }

    public final Object generatedComponent() {
        // The outer check skips locking once the manager exists, and the inner check stops two
        // threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    /**
     * Overrides the fragment default by passing this fragment and the superclass factory to
     * ViewModelFactories.
     */
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final Context getContext() {
        // Null is returned only while detached with the flag false; otherwise the wrapper is built
        // if needed and returned.
        if (super.getContext() == null && !this.hiltContext) {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper;
    }
}
