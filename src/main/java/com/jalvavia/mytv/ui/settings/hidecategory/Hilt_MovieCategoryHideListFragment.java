/*
 * Hilt base for the movie category hide-list screen, passing fragment_movie_category_hide_list to
 * BaseFragment. On first attach it builds a context wrapper, lazily creates the fragment component
 * and injects the MovieCategoryHideListFragment subclass through MovieCategoryHideListInjector.
 * After that, getContext, the layout inflater and the default view model factory all hand out
 * Hilt-wrapped versions tied to this fragment. The wrapper has to exist before injection, so both
 * onAttach overloads build it first.
 */
package com.jalvavia.mytv.ui.settings.hidecategory;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.jalvavia.base.BaseFragment;

import categoryinjectors.MovieCategoryHideListInjector;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import contextfix.ContextFix;

import viewmodel.ViewModelFactories;

public abstract class Hilt_MovieCategoryHideListFragment<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Read from ContextFix when the wrapper is made. When it is true, getContext keeps returning
     * the wrapper after detach instead of null.
     */
    public boolean disableGetContextFix;
    /**
     * Marked volatile so the double-checked locking in generatedComponent never gives another
     * thread a half-built manager. componentLock ensures only one thread creates it.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injection starts, so a repeated attach on the same instance never injects twice.
     */
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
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

    public final void initializeComponentContext() {
        // The wrapper is created once. Later calls keep the first base context and the first
        // disableGetContextFix value.
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = ContextFix.isDisabled(super.getContext());
        }
    }

    @Override

    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = componentContext;
        // Once a wrapper exists, a new attach must come from the activity that wrapper resolves
        // to. Otherwise checkState throws IllegalStateException with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            MovieCategoryHideListInjector injector = (MovieCategoryHideListInjector) generatedComponent();
            // This cast fails with ClassCastException unless the concrete class is
            // MovieCategoryHideListFragment or a subclass of it.
            MovieCategoryHideListFragment fragment = (MovieCategoryHideListFragment) this;
            injector.inject(fragment);
        }
    }

    public Hilt_MovieCategoryHideListFragment() {
        super(com.fourk.general.R.layout.fragment_movie_category_hide_list);
    }

    @Override

    public final void onAttach(Context context) {
        // In androidx Fragment, super.onAttach(context) also calls the Activity overload when the
        // host is an activity, so this block can find injected already true.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            MovieCategoryHideListInjector injector = (MovieCategoryHideListInjector) generatedComponent();
            MovieCategoryHideListFragment fragment = (MovieCategoryHideListFragment) this;
            injector.inject(fragment);
        }
    }

    @Override

    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models requested without an explicit factory go through the factory returned by
        // ViewModelFactories for this fragment, which is given the default factory from the
        // superclass.
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override

    public final Context getContext() {
        // While detached this returns null unless disableGetContextFix is set. Otherwise it always
        // returns the wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
}
