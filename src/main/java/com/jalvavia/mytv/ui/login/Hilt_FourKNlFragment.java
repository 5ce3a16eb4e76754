/*
 * Hooks a BaseDialogFragment subclass into Hilt injection, following the same pattern as the other
 * fragment bases. onAttach builds one FragmentContextWrapper, creates the FragmentComponentManager
 * on demand and injects this object as FourKNlFragment via FourKNlFragmentInjector. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so dependencies and inflated views see the
 * fragment's component. The cast in the inject step means the concrete subclass must be
 * FourKNlFragment.
 */
package com.jalvavia.mytv.ui.login;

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

public abstract class Hilt_FourKNlFragment<T extends ViewDataBinding> extends BaseDialogFragment<T>
        implements GeneratedComponentManager<Object> {
    /**
     * Read without the lock first and written under componentLock, so volatile is needed for the
     * double-checked creation in generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ViewComponentManager.FragmentContextWrapper componentContext;

    public boolean disableGetContextFix;

    public Hilt_FourKNlFragment(int id) {
        super(id);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Layouts inflated for this dialog fragment go through a clone whose context is the
        // component wrapper, not the plain base context.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Only the first caller that finds no manager creates one inside the lock; later calls
        // skip the lock and reuse it.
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
            // Computed once alongside the wrapper; later context changes do not update it.
            disableGetContextFix = ContextFix.isDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
        // Passes on the first attach because no wrapper exists yet; later attaches must come from
        // the same activity the wrapper was built for.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // injected is shared with the Context overload, so injectFourKNlFragment runs at
        // most once.
        if (!injected) {
            injected = true;
            login.FourKNlFragmentInjector component = (login.FourKNlFragmentInjector) generatedComponent();
            FourKNlFragment fragment = (FourKNlFragment) this;
            component.injectFourKNlFragment(fragment);
        }
    }

    public boolean injected = false;
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The Context overload reaches the same guarded injection, so the order in which the two
        // overloads run does not matter.
        if (!injected) {
            injected = true;
            login.FourKNlFragmentInjector component = (login.FourKNlFragmentInjector) generatedComponent();
            FourKNlFragment fragment = (FourKNlFragment) this;
            component.injectFourKNlFragment(fragment);
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and disableGetContextFix false, callers get null instead of a wrapper around a
        // null context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // The wrapper is created lazily here if onAttach has not built it yet.
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return viewmodel.ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
