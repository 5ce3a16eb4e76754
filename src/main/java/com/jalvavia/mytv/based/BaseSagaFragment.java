/*
 * An abstract fragment base that gives subclasses a typed data binding, an AppConfig read from
 * shared preferences, and back handling through SagaBackPressedCallback. If onCreate cannot decode
 * the stored JSON, it logs the error, uses new AppConfig(0) and saves that value, so the next
 * creation decodes what was stored. onCreateView inflates the layout with the view lifecycle as
 * owner, and onViewCreated then calls onInitViews. Subclasses extend behaviour only through
 * onInitViews and onDestroyView, because the other lifecycle callbacks are final.
 */
package com.jalvavia.mytv.based;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.BundleKt;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.fourk.general.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalvavia.extension.SharedPrefExtensionKt;
import com.jalvavia.mytv.config.AppConfig;
import com.jalvavia.mytv.util.lifecycle.FragmentEventBusLifecycle;
import com.jalvavia.mytv.util.lifecycle.log.FragmentLifecycleLogger;

import events.KeyDownEvent;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.jvm.internal.Reflection;

import timber.log.Timber;

import navigation.SagaBackPressedCallback;

import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;

/**
 * Abstract base that loads AppConfig from preferences on create, logs screen_view, and adds two
 * lifecycle observers that onDestroyView removes again.
 */
public abstract class BaseSagaFragment<T extends ViewDataBinding> extends Fragment {
    /**
     * Assigned on both the decode path and the fallback path of onCreate.
     */
    public AppConfig appConfig;
    public LinkedHashMap cache;
    public final int layoutId;
    public T binding;
    public final FragmentLifecycleLogger lifecycleLogger;
    public final FragmentEventBusLifecycle eventBusLifecycle;


    public BaseSagaFragment(int layoutId) {
        this.cache = new LinkedHashMap();
        this.layoutId = layoutId;
        LifecycleOwnerKt.getLifecycleScope(this);
        this.lifecycleLogger = new FragmentLifecycleLogger();
        this.eventBusLifecycle = new FragmentEventBusLifecycle(EventBus.getDefault());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Context context = requireContext();
        try {
            // JSON that cannot be decoded as AppConfig makes decodeFromString throw, which sends
            // control to the catch block.
            String appConfigString = SharedPrefExtensionKt.sharedPrefs(context).getString("appConfig", "");
            Json json = SharedPrefExtensionKt.json;
            appConfig = (AppConfig) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(AppConfig.class)), appConfigString);
        } catch (Exception e) {
            Timber.e(e);
            // The catch takes any Exception from reading or decoding. The fallback is encoded and
            // stored under the same "appConfig" key, so later reads decode it instead of failing
            // again.
            appConfig = new AppConfig(0);
            SharedPreferences preferences = SharedPrefExtensionKt.sharedPrefs(context);
            Json json = SharedPrefExtensionKt.json;
            String encodedString = json.encodeToString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(AppConfig.class)), appConfig);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("appConfig", encodedString);
            // apply writes to disk in the background, but reads from the same preferences see the
            // new value at once.
            editor.apply();
        }
        // requireActivity throws if the fragment is not attached. Using this fragment as lifecycle
        // owner makes the callback active only while it is started. The double cast gives the
        // callback's constructor the BaseSagaFragment<ViewDataBinding> it takes.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new SagaBackPressedCallback((BaseSagaFragment<ViewDataBinding>) (BaseSagaFragment) this));
        // log firebase analytics
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(requireContext());
        // getCanonicalName is null for anonymous and local classes; screen_class still carries the
        // Class.
        Bundle params = BundleKt.bundleOf(new Pair[]{new Pair("screen_name", getClass().getCanonicalName()), new Pair("screen_class", getClass())});
        analytics.logEvent("screen_view", params);
        // The same instances are removed in onDestroyView, so each creation adds and removes one pair of
        // observers.
        getLifecycle().addObserver(lifecycleLogger);
        getLifecycle().addObserver(eventBusLifecycle);
    }





    /**
     * These final overrides only call super, and being final they keep subclasses out of these
     * callbacks.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        requireActivity().setTheme(R.style.DialogTheme);
        // inflate gives null when no mapper recognises the layout; the checks below then make
        // onCreateView return no view instead of throwing.
        this.binding = (T) DataBindingUtil.inflate(inflater, layoutId, container, false, null);
        if (binding != null) {
            // The view lifecycle as owner stops binding observers when the view is destroyed, not
            // only when the fragment is.
            binding.setLifecycleOwner(getViewLifecycleOwner());
        }
        return (binding != null) ? binding.getRoot() : null;
    }

    public void onInitViews() {
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Runs after onCreateView has set binding, so overrides may use it, unless inflation
        // returned null.
        onInitViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, binding stays null until the next onCreateView.
        this.binding = null;
        // Observers are removed with the same instances that onCreate added.
        getLifecycle().removeObserver(this.lifecycleLogger);
        getLifecycle().removeObserver(this.eventBusLifecycle);
        clearCache();
    }

    public void clearCache() {
        cache.clear();
    }



    @Subscribe
    public final void baseOnKeyDown(KeyDownEvent event) {
        // The message is only built when at least one Timber tree is planted, so no string is
        // concatenated when logging is off.
        if (Timber.treeCount() > 0)
            Timber.d(getClass().getSimpleName() + ": " + event);
    }
}
