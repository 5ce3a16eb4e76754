/*
 * Hilt base for the TV category hide-list screen, built on BaseFragment with
 * fragment_tv_category_hide_list. It holds a lazily created FragmentComponentManager and a context
 * wrapper made on first use. It routes getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory through Hilt, so this fragment and the views it inflates
 * resolve to its component. The context wrapper must exist before injection, so each onAttach
 * overload builds it first. The concrete class must be TvCategoryHideListFragment, or the
 * injection cast fails.
 */
package com.jalvavia.mytv.ui.settings.hidecategory;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.jalvavia.base.BaseFragment;

import categoryinjectors.TvCategoryHideListInjector;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import contextfix.ContextFix;

import viewmodel.ViewModelFactories;

/**
 * Hilt base for the TV hide-list screen. Its one-time attach step casts the component to its
 * injector and injects this screen.
 */
public abstract class Hilt_TvCategoryHideListFragment<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Copied from ContextFix when the wrapper is first built. When it is true, getContext returns
     * the wrapper even after the fragment loses its host.
     */
    public boolean disableGetContextFix;
    /**
     * volatile so a thread that reads a non-null manager in generatedComponent sees it fully
     * built. componentLock keeps creation to a single thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads and never reset, so injection does not repeat on a later
     * attach of the same instance.
     */
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // cloneInContext keeps the inflater's settings but swaps in a wrapper that links inflated
        // views to this fragment.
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
        // This runs once per instance. Later calls keep the first wrapper and the first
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
        // If a wrapper already exists, the attaching activity must be the one it resolves to, or
        // checkState throws IllegalStateException with this message. The first attach passes
        // because no wrapper exists yet.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Both onAttach overloads funnel here. The flag makes injection run only on the first
        // attach.
        if (!injected) {
            injected = true;
            TvCategoryHideListInjector injector = (TvCategoryHideListInjector) generatedComponent();
            // Throws ClassCastException unless the concrete class is TvCategoryHideListFragment or
            // a subclass of it.
            TvCategoryHideListFragment fragment = (TvCategoryHideListFragment) this;
            injector.inject(fragment);
        }
    }

    public Hilt_TvCategoryHideListFragment() {
        super(com.fourk.general.R.layout.fragment_tv_category_hide_list);
    }

    @Override

    public final void onAttach(Context context) {
        // Unlike the Activity overload, this one makes no same-activity check before building the
        // wrapper. In androidx Fragment, super.onAttach(context) can already have run the Activity
        // overload.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            TvCategoryHideListInjector injector = (TvCategoryHideListInjector) generatedComponent();
            TvCategoryHideListFragment fragment = (TvCategoryHideListFragment) this;
            injector.inject(fragment);
        }
    }

    @Override

    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Default view model lookups get the factory that ViewModelFactories builds from this
        // fragment and the superclass's default factory.
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override

    public final Context getContext() {
        // This returns null when detached unless disableGetContextFix is set. Otherwise it always
        // returns the wrapper, never the raw context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
}
