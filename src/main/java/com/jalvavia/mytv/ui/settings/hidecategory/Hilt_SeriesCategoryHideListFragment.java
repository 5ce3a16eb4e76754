/*
 * Hilt base for the series category hide-list screen, giving BaseFragment the
 * fragment_series_category_hide_list layout. Attaching builds a context wrapper once, creates the
 * fragment component on demand and injects the SeriesCategoryHideListFragment subclass through
 * SeriesCategoryHideListInjector. The same wrapper and component then back getContext,
 * onGetLayoutInflater and getDefaultViewModelProviderFactory, so this fragment and its views
 * resolve to one component. Each onAttach overload builds the wrapper before it asks for the
 * component.
 */
package com.jalvavia.mytv.ui.settings.hidecategory;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.jalvavia.base.BaseFragment;

import categoryinjectors.SeriesCategoryHideListInjector;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import contextfix.ContextFix;

import viewmodel.ViewModelFactories;

public abstract class Hilt_SeriesCategoryHideListFragment<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Takes its value from ContextFix at the moment the wrapper is created. A true value lets
     * getContext hand out the wrapper even after detach.
     */
    public boolean disableGetContextFix;
    /**
     * volatile is needed for the double-checked locking in generatedComponent. A thread that sees
     * a non-null manager also sees it fully constructed, and componentLock serializes creation.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flipped before the injector runs, so a second attach on the same instance skips injection.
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
        // Built only on the first call. The wrapper and disableGetContextFix then stay fixed for this
        // instance.
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = ContextFix.isDisabled(super.getContext());
        }
    }

    @Override

    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = componentContext;
        // A wrapper that already exists must resolve to the activity now attaching. A different
        // activity makes checkState throw IllegalStateException with this message, and a first
        // attach passes because the wrapper is still null.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            SeriesCategoryHideListInjector injector = (SeriesCategoryHideListInjector) generatedComponent();
            // The cast requires the concrete class to be SeriesCategoryHideListFragment or a
            // subclass of it, and otherwise throws ClassCastException.
            SeriesCategoryHideListFragment fragment = (SeriesCategoryHideListFragment) this;
            injector.inject(fragment);
        }
    }

    public Hilt_SeriesCategoryHideListFragment() {
        super(com.fourk.general.R.layout.fragment_series_category_hide_list);
    }

    @Override

    public final void onAttach(Context context) {
        // androidx Fragment's onAttach(Context) calls the Activity overload when hosted by an
        // activity, so both overloads may run for one attach and the flag check here may already
        // be satisfied.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            SeriesCategoryHideListInjector injector = (SeriesCategoryHideListInjector) generatedComponent();
            SeriesCategoryHideListFragment fragment = (SeriesCategoryHideListFragment) this;
            injector.inject(fragment);
        }
    }

    @Override

    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Default view model lookups use the factory ViewModelFactories builds from this fragment
        // and the superclass's default factory.
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override

    public final Context getContext() {
        // Detached fragments yield null unless disableGetContextFix is set. Attached ones always get
        // the wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
}
