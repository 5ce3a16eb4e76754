/*
 * Adds Dagger Hilt injection to BaseEpgPlayerFragment for the EpgPlayerFragment subclass.
 * Attaching builds a context wrapper once, then fetches the component from a lazily created
 * FragmentComponentManager. It injects through EpgPlayerFragmentInjector, and the injected flag
 * stops repeats. getContext and onGetLayoutInflater expose the wrapper, and the default ViewModel
 * factory is built by ViewModelFactories from this fragment, so subclasses work with the injected
 * context rather than the bare host.
 */
package com.jalvavia.mytv.ui.tv.epg;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.jalvavia.mytv.ui.tv.ext.BaseEpgPlayerFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import epgplayer.EpgPlayerFragmentInjector;

import contextfix.ContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_EpgPlayerFragment extends BaseEpgPlayerFragment implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Volatile so a manager created under componentLock is seen fully built by threads that skip
     * the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Called from both onAttach overloads and from getContext; only the first call with a null
     * wrapper sets the wrapper and disableGetContextFix.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = ContextFix.isDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            // Set before injecting, so the other onAttach overload running in the same attach
            // skips injection.
            injected = true;
            ((EpgPlayerFragmentInjector) generatedComponent()).injectEpgPlayerFragment((EpgPlayerFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless disableGetContextFix was set. Otherwise it returns the
        // wrapper, building it on demand.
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

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check avoids synchronizing after creation, and the
        // locked one prevents duplicate managers.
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
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        // A null wrapper means no earlier attach; otherwise the activity behind the wrapper must
        // equal the one passed in, or checkState throws.
        if (componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
            sameActivity = false;
        }
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((EpgPlayerFragmentInjector) generatedComponent()).injectEpgPlayerFragment((EpgPlayerFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a wrapper, so inflated views resolve the fragment's
        // component rather than the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
