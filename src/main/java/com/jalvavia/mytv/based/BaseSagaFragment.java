package com.jalvavia.mytv.based;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import bus.Bus;
import bus.EventHandler;

import com.fourk.general.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalvavia.extension.SharedPrefExtensionKt;
import com.jalvavia.mytv.config.AppConfig;
import com.jalvavia.mytv.util.lifecycle.FragmentEventBusLifecycle;
import com.jalvavia.mytv.util.lifecycle.log.FragmentLifecycleLogger;

import events.KeyPressEvent;

import helpers.KotlinxUtils;

import java.util.LinkedHashMap;

import kotlin.Pair;

import ktx.AndroidKtx;

import logging.Logger;

import measurement.LogEventTask;
import measurement.MeasurementClient;

import navigation.SagaBackPressedCallback;

import runtime.KotlinChecks;
import runtime.TypeReflection;

import serialization.JsonCodec;

/**
 * Abstract base that loads AppConfig from preferences on create, logs screen_view, and adds two
 * lifecycle observers that F removes again.
 */
public abstract class BaseSagaFragment<T extends ViewDataBinding> extends Fragment {
    public AppConfig appConfig;
    public LinkedHashMap cache;
    public final int layoutId;
    public T binding;
    public final FragmentLifecycleLogger lifecycleLogger;
    public final FragmentEventBusLifecycle eventBusLifecycle;


    public BaseSagaFragment(int layoutId) {
        this.cache = new LinkedHashMap();
        this.layoutId = layoutId;
        AndroidKtx.getLifecycleScope(this);
        this.lifecycleLogger = new FragmentLifecycleLogger();
        this.eventBusLifecycle = new FragmentEventBusLifecycle(Bus.getDefault());
    }

    @Override
    public final void B(Bundle bundle) {
        super.B(bundle);
        Context context = V();
        try {
            String appConfigString = SharedPrefExtensionKt.getPreferences(context).getString("appConfig", "");
            JsonCodec json = SharedPrefExtensionKt.json;
            KotlinChecks.checkNotNull(appConfigString);
            appConfig = (AppConfig) json.decodeFromString(KotlinxUtils.serializer(json.serializersModule, TypeReflection.typeOf(AppConfig.class)), appConfigString);
        } catch (Exception e) {
            Logger.error(e);
            appConfig = new AppConfig(0);
            SharedPreferences preferences = SharedPrefExtensionKt.getPreferences(context);
            JsonCodec json = SharedPrefExtensionKt.json;
            String encodedString = json.encodeToString(KotlinxUtils.serializer(json.serializersModule, TypeReflection.typeOf(AppConfig.class)), appConfig);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("appConfig", encodedString);
            // apply writes asynchronously, so creation does not wait on storage.
            editor.apply();
        }
        // The back callback is registered here without a null check.
        T().z.a(this, new SagaBackPressedCallback((BaseSagaFragment<ViewDataBinding>) (BaseSagaFragment) this));
        // log firebase analytics
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(V());
        Bundle params = AndroidKtx.bundleOf(new Pair[]{new Pair("screen_name", getClass().getCanonicalName()), new Pair("screen_class", getClass())});
        MeasurementClient firebaseAnalytics = analytics.a;
        firebaseAnalytics.runTask(new LogEventTask(firebaseAnalytics, (String) null, "screen_view", params, false));
        // The same instances are removed in F, so each creation adds and removes one pair of
        // observers.
        f0.a(lifecycleLogger);
        f0.a(eventBusLifecycle);
    }





    @Override
    public final void E() {
        this.V = true;
    }

    @Override
    public final void J() {
        this.V = true;
    }

    @Override
    public final void L() {
        this.V = true;
    }

    @Override
    public final void N() {
        this.V = true;
    }

    @Override
    public final void O() {
        this.V = true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        T().setTheme(R.style.DialogTheme);
        this.binding = (T) DataBindingUtil.inflate(inflater, layoutId, container, false, null);
        // A null binding is tolerated here, and a null view is returned.
        if (binding != null) {
            binding.m(q());
        }
        return (binding != null) ? binding.d : null;
    }

    public void onInitViews() {
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        onInitViews();
    }

    @Override
    public void F() {
        this.V = true;
        this.binding = null;
        // Observers are removed with the same instances that B added.
        f0.c(this.lifecycleLogger);
        f0.c(this.eventBusLifecycle);
        clearCache();
    }

    public void clearCache() {
        cache.clear();
    }



    @EventHandler
    public final void baseOnKeyDown(KeyPressEvent event) {
        // Builds the log string only when at least one logger exists.
        if (Logger.loggerCount() > 0)
            Logger.log(getClass().getSimpleName() + ": " + event);
    }
}
