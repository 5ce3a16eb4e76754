/*
 * Supplies the Dagger Hilt wiring for a data-bound dialog fragment whose layout id comes from the
 * subclass constructor. Attaching builds a fragment-scoped context wrapper once, then asks the
 * lazily created FragmentComponentManager for the component and uses it as a
 * MovieInfoFragmentInjector to fill the concrete MovieInfoFragment. The injected flag limits
 * injection to one run even when both onAttach overloads fire. getContext, onGetLayoutInflater and
 * the default ViewModel factory all route through this fragment's component state.
 */
package com.jalvavia.mytv.ui.movie;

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

import movieinjection.MovieInfoFragmentInjector;

import dagger.hilt.internal.Preconditions;

import viewmodel.ViewModelFactories;

public abstract class Hilt_MovieInfoFragment<T extends ViewDataBinding> extends BaseDialogFragment<T> implements GeneratedComponentManager<Object> {

    /**
     * Volatile so a manager created under componentLock in generatedComponent is seen fully built
     * by any thread that reads it without the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flipped to true before the injector runs, so a repeat attach callback skips injection.
     */
    public boolean injected = false;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Taken from ContextFix.isDisabled when the wrapper is built; when true, getContext still
     * returns the wrapper after the superclass context becomes null.
     */
    public boolean hiltContext;

    /**
     * The subclass chooses the layout, which BaseDialogFragment receives unchanged.
     */
    public Hilt_MovieInfoFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Whichever onAttach overload runs first injects, and the other sees the flag already set.
        if (!injected) {
            injected = true;
            // Throws ClassCastException unless the component implements MovieInfoFragmentInjector
            // and this instance is a MovieInfoFragment.
            MovieInfoFragmentInjector injector = (MovieInfoFragmentInjector) generatedComponent();
            MovieInfoFragment fragment = (MovieInfoFragment) this;
            injector.injectMovieInfoFragment(fragment);
        }
    }

    public final void initContextWrapper() {
        // Only the first call builds the wrapper, and the ContextFix flag is captured at that
        // moment alongside it.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hiltContext = ContextFix.isDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone get a context wrapping this fragment, so they can reach
        // its component.
        return localInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(localInflater, this)
        );
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // When a wrapper already exists, its activity must be the one now attaching; otherwise
        // checkState fails with the message shown.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initContextWrapper();
        if (!injected) {
            injected = true;
            MovieInfoFragmentInjector injector = (MovieInfoFragmentInjector) generatedComponent();
            MovieInfoFragment fragment = (MovieInfoFragment) this;
            injector.injectMovieInfoFragment(fragment);
        }
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked null check avoids locking on every call, and the second check under
        // componentLock ensures a single manager.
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
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only when detached and the flag is false; any other case returns the
        // wrapper, creating it first if needed.
        if (super.getContext() == null && !hiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }
}
