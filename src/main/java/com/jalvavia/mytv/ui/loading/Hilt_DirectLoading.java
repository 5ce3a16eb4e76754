/*
 * Hooks a BaseFragment subclass into Hilt injection. On attach it builds one component context
 * wrapper and lazily creates a single FragmentComponentManager. It then casts itself to
 * DirectLoading and injects through DirectLoadingInjector, at most once. getContext returns that
 * same wrapper, and onGetLayoutInflater clones the inflater onto a wrapper, so callers and
 * inflated views resolve against the fragment's component context. The wrapper should be created
 * only once a base context exists, which onAttach provides.
 */
package com.jalvavia.mytv.ui.loading;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.jalvavia.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import contextfix.ContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_DirectLoading<T extends ViewDataBinding> extends BaseFragment<T>
        implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked null test in generatedComponent sees a manager another thread
     * published; componentLock keeps creation to one instance.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Created once by initializeComponentContext and reused by every getContext call after that.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;

    public boolean disableGetContextFix;

    public Hilt_DirectLoading(int id) {
        super(id);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The base inflater is cloned rather than altered, and the clone is bound to a wrapper
        // built from the inflater and this fragment.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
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
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // The flag is set only here on first initialization, so until the wrapper exists it
            // reads false and getContext's null check applies.
            disableGetContextFix = ContextFix.isDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
        // On a re-attach, the existing wrapper's activity must be the new activity; a fragment
        // carried over to a different activity fails this check.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // onAttach(Context) tests and sets this same flag, so whichever overload runs first does
        // the only injection.
        if (!injected) {
            injected = true;
            inject.DirectLoadingInjector component = (inject.DirectLoadingInjector) generatedComponent();
            DirectLoading loading = (DirectLoading) this;
            component.injectDirectLoading(loading);
        }
    }

    public boolean injected = false;
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            inject.DirectLoadingInjector component = (inject.DirectLoadingInjector) generatedComponent();
            DirectLoading loading = (DirectLoading) this;
            component.injectDirectLoading(loading);
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, null is returned unless the disableGetContextFix flag set in initializeComponentContext
        // is true.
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
}
