/*
 * Fragments extending this get a data binding of type T, inflated from the constructor's layout
 * id, with the view lifecycle as its owner. onCreate adds a FragmentBackCallback to the activity's
 * back dispatcher, runs the onPostCreate hook and then logs analytics. onCreateView inflates, runs
 * onCreateViewExtra and registers on the default EventBus, so posted KeyDownEvents reach
 * onKeyDownEvent through baseOnKeyDown. onPause unregisters and onResume registers again if
 * needed, so events arrive only while the fragment is resumed.
 */
package com.jalvavia.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.core.os.BundleKt;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.fourk.general.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import events.KeyDownEvent;

import java.util.LinkedHashMap;

import kotlin.Pair;

import listeners.FragmentBackCallback;

/**
 * Base fragment that inflates with data binding, stays registered on the EventBus while its view
 * exists, and logs one screen_view per creation.
 */
public class BaseFragment<T extends ViewDataBinding> extends Fragment {
    /**
     * Nothing here adds entries; onDestroyView empties it.
     */
    public LinkedHashMap cache;
    public final int layoutId;
    public T binding;
    public final LifecycleCoroutineScope lifecycleScope;

    public BaseFragment(int layoutId) {
        this.cache = new LinkedHashMap();
        this.layoutId = layoutId;
        this.lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
    }

    public void handleBackPressed(OnBackPressedCallback callback) {
    }

    public void onPostCreate() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
            if (dispatcher != null) {
                // Registered with this fragment as lifecycle owner, so the callback is active only
                // while the fragment is started and is removed on destroy. The double cast turns
                // BaseFragment<T> into the BaseFragment<ViewDataBinding> that the callback's
                // constructor takes.
                dispatcher.addCallback(this, new FragmentBackCallback((BaseFragment<ViewDataBinding>) (BaseFragment) this));
            }
        }
        // Runs after the back callback is added and before the analytics event.
        onPostCreate();
        // log firebase analytics
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(requireContext());
        // getCanonicalName is null for anonymous and local classes, so screen_name can be null
        // while screen_class still carries the Class.
        Bundle params = BundleKt.bundleOf(new Pair[]{new Pair("screen_name", getClass().getCanonicalName()), new Pair("screen_class", getClass())});
        analytics.logEvent("screen_view", params);
    }

    public void onCreateViewExtra() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        requireActivity().setTheme(R.style.DialogTheme);
        // With attachToParent false, the container only supplies layout params; the fragment
        // manager adds the returned root itself.
        this.binding = (T) DataBindingUtil.inflate(inflater, layoutId, container, false, null);
        // Observers created by the binding then follow the view's lifecycle rather than the
        // fragment's, so they stop when the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        onCreateViewExtra();
        // Registered on every onCreateView. onDestroyView and onPause unregister, and onResume
        // registers again only when not already registered.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Subscribe
    public final void baseOnKeyDown(KeyDownEvent event) {
        onKeyDownEvent(event);
    }


    public void onKeyDownEvent(KeyDownEvent event) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onPause has normally unregistered already; EventBus only logs a warning for an object
        // that is not registered.
        EventBus.getDefault().unregister(this);
        this.binding = null;
        this.clearCache();
    }

    public void clearCache() {
        cache.clear();
    }

    @Override
    public final void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        EventBus bus = EventBus.getDefault();
        // The check is needed because onCreateView has already registered before the first
        // onResume, and EventBus throws when the same object registers twice.
        if (!bus.isRegistered(this))
            bus.register(this);
    }
}
