/*
 * Provides the Dagger Hilt setup for a data-bound dialog fragment that always shows the
 * fragment_movie_player_choice layout. The first onAttach builds a context wrapper bound to this
 * fragment, then injects the concrete MoviePlayerChoiceFragment through a component obtained from
 * a FragmentComponentManager created on first use. The injected flag keeps injection to one run
 * across both attach overloads. Contexts handed out by getContext and by the inflater are wrappers
 * of this fragment, and the ViewModel factory is built from it too.
 */
package com.jalvavia.mytv.ui.movie.player;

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

import playerinjection.MoviePlayerChoiceFragmentInjector;

import dagger.hilt.internal.Preconditions;

import viewmodel.ViewModelFactories;

public abstract class Hilt_MoviePlayerChoiceFragment<T extends ViewDataBinding> extends BaseDialogFragment<T> implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that threads reading it outside componentLock never see a partly constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set ahead of the injector call so that the companion onAttach overload does not inject a
     * second time.
     */
    public boolean injected = false;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Captured from ContextFix once, when the wrapper is built, and consulted by getContext when
     * the fragment has no host context.
     */
    public boolean hiltContext;

    /**
     * The layout is fixed here, so subclasses cannot pick another one.
     */
    public Hilt_MoviePlayerChoiceFragment() {
        super(com.fourk.general.R.layout.fragment_movie_player_choice);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Injection runs once per instance, on the first of the attach callbacks to arrive.
        if (!injected) {
            injected = true;
            // The component has to implement MoviePlayerChoiceFragmentInjector and this must be a
            // MoviePlayerChoiceFragment, or these casts throw.
            MoviePlayerChoiceFragmentInjector injector = (MoviePlayerChoiceFragmentInjector) generatedComponent();
            MoviePlayerChoiceFragment fragment = (MoviePlayerChoiceFragment) this;
            injector.injectMoviePlayerChoiceFragment(fragment);
        }
    }

    public final void initContextWrapper() {
        // Guarded so repeat calls reuse the first wrapper and the first ContextFix reading.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hiltContext = ContextFix.isDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a wrapper of this fragment, so inflated views resolve to the
        // fragment's component rather than the activity's.
        return localInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(localInflater, this)
        );
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // An existing wrapper must belong to the activity now attaching; reattaching to another
        // activity fails checkState with the message shown.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initContextWrapper();
        if (!injected) {
            injected = true;
            MoviePlayerChoiceFragmentInjector injector = (MoviePlayerChoiceFragmentInjector) generatedComponent();
            MoviePlayerChoiceFragment fragment = (MoviePlayerChoiceFragment) this;
            injector.injectMoviePlayerChoiceFragment(fragment);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Checking before and again inside the lock keeps the common path lock-free while allowing
        // only one manager to be created.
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
        // Delegates to ViewModelFactories with this fragment and the superclass default, and
        // ViewModelProvider uses the result when no factory is given.
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // A detached fragment yields null unless the ContextFix flag is true, in which case the
        // wrapper is returned.
        if (super.getContext() == null && !hiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }
}
