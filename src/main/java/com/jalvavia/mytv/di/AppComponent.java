/*
 * Builds the app's objects by reflection and serves as the injector of every screen. `get`
 * resolves a class in this order: the Application itself, a SavedStateHandle passed in, a cached
 * singleton, or else a new instance. A new instance comes from the constructor `constructorOf`
 * picks, with each parameter resolved by calling `get` again; its `@Inject` fields are then filled
 * by `injectMembers`, and it is cached if the class carries `@Singleton`. The fragment-builder
 * methods all return this same object, and every `inject*` method hands the fragment to
 * `injectMembers`.
 */
package com.jalvavia.mytv.di;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The app's component, in place of the one Hilt's annotation processor would generate. It builds
 * objects through their {@code @Inject} constructor (or their only public one), keeps
 * {@code @Singleton} classes once, fills {@code @Inject} fields, and is the fragment component
 * every {@code Hilt_*} screen base casts to its injector.
 */
public final class AppComponent implements GeneratedComponent, FragmentComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, FragmentComponentBuilder,
        inject.DirectLoadingInjector, login.LoginFragmentInjector, login.FourKNlFragmentInjector,
        webinjection.BaseWebFragmentInjector, categoryinjectors.MovieCategoryHideListInjector,
        categoryinjectors.SeriesCategoryHideListInjector, categoryinjectors.TvCategoryHideListInjector,
        userinfo.StalkerUserInfoFragmentInjector, addcategory.AddCategoryFragmentInjector,
        tvsettings.TvSettingsFragmentInjector, epgplayer.EpgPlayerFragmentInjector,
        movieinjection.MovieInfoFragmentInjector, searchinjection.MovieSearchFragmentInjector,
        playerinjection.MoviePlayerChoiceFragmentInjector, playerinjectors.SeriesPlayerFragmentInjector,
        tvinjectors.TvFragmentInjector, tvinjectors.SelectFavCategoryFragmentInjector {

    /**
     * Returned for any requested type the Application is an instance of, such as Application or
     * Context.
     */
    private final Application application;
    private final Map<Class<?>, Object> singletons = new HashMap<>();

    public AppComponent(Application application) {
        this.application = application;
    }

    /** The component of the app the context belongs to. */
    public static AppComponent of(Context context) {
        // The application context must implement GeneratedComponentManager and hand back an
        // AppComponent, as App does; any other object fails the cast.
        return (AppComponent) ((GeneratedComponentManager<?>) context.getApplicationContext()).generatedComponent();
    }

    public <T> T get(Class<T> type) {
        // With no handle, a constructor that asks for a SavedStateHandle has it resolved like any
        // other class.
        return get(type, null);
    }

    /** True when the class asks for injection through an {@code @Inject} constructor. */
    public boolean isInjectable(Class<?> type) {
        // `getConstructors` returns only public constructors, so `@Inject` on a non-public one is
        // not seen here.
        for (Constructor<?> constructor : type.getConstructors())
            if (constructor.isAnnotationPresent(Inject.class)) return true;
        return false;
    }

    /** An instance of type; a SavedStateHandle given here goes to a constructor that asks for one. */
    public synchronized <T> T get(Class<T> type, SavedStateHandle handle) {
        // For example, a parameter of type Context gets the application, because Application
        // extends Context.
        if (type.isInstance(application)) return type.cast(application);
        if (type == SavedStateHandle.class && handle != null) return type.cast(handle);
        Object single = singletons.get(type);
        if (single != null) return type.cast(single);
        Constructor<?> constructor = constructorOf(type);
        Class<?>[] parameters = constructor.getParameterTypes();
        Object[] args = new Object[parameters.length];
        // For example, building LoadingViewModel resolves Application to the application and
        // ProfileRepository to its cached instance, creating that instance the first time. The
        // handle is passed down, so nested constructors can receive it too.
        for (int i = 0; i < parameters.length; i++) args[i] = get(parameters[i], handle);
        T instance;
        try {
            // An exception thrown inside the constructor arrives wrapped in
            // InvocationTargetException, a ReflectiveOperationException, and leaves as the cause
            // of the IllegalStateException.
            instance = type.cast(constructor.newInstance(args));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
        // Fields are filled only after the constructor returns, so a constructor never sees its
        // own injected fields.
        injectMembers(instance);
        // Caching happens after injection, so later calls return a fully injected instance.
        if (type.isAnnotationPresent(Singleton.class)) singletons.put(type, instance);
        return instance;
    }

    private static Constructor<?> constructorOf(Class<?> type) {
        Constructor<?>[] constructors = type.getConstructors();
        for (Constructor<?> constructor : constructors)
            if (constructor.isAnnotationPresent(Inject.class)) return constructor;
        // Without `@Inject`, a constructor is used only if it is the single public one and the
        // class is not abstract. A class with two public constructors and no `@Inject` throws
        // below.
        if (constructors.length == 1 && !Modifier.isAbstract(type.getModifiers())) return constructors[0];
        throw new IllegalStateException("No way to create " + type.getName());
    }

    /** Fills the {@code @Inject} fields of target and of its superclasses. */
    public void injectMembers(Object target) {
        // Walks from the object's own class up through its superclasses, stopping before Object,
        // so `@Inject` fields inherited from base screens are filled too.
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!field.isAnnotationPresent(Inject.class)) continue;
                // Lets private fields be written.
                field.setAccessible(true);
                try {
                    // Each field is resolved by its declared type and without a SavedStateHandle.
                    field.set(target, get(field.getType()));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    // Fragment component: the app's component serves every fragment.
    @Override public FragmentComponentBuilder fragmentComponentBuilder() { return this; }
    /**
     * The fragment argument is ignored: every fragment gets this one app-wide component.
     */
    @Override public FragmentComponentBuilder fragment(Fragment fragment) { return this; }
    @Override public FragmentComponent build() { return this; }

    /**
     * Each injector method below does the same thing, whatever the fragment's class: field
     * injection through `injectMembers`.
     */
    @Override public void injectDirectLoading(Fragment fragment) { injectMembers(fragment); }
    @Override public void injectLoginFragment(Fragment fragment) { injectMembers(fragment); }
    @Override public void injectFourKNlFragment(Fragment fragment) { injectMembers(fragment); }
    @Override public void injectBaseWebFragment(Fragment fragment) { injectMembers(fragment); }
    @Override public void inject(Fragment fragment) { injectMembers(fragment); }
    @Override public void injectStalkerUserInfoFragment(Fragment fragment) { injectMembers(fragment); }
    @Override public void injectAddCategoryFragment(Fragment fragment) { injectMembers(fragment); }
    @Override public void injectTvSettingsFragment(Fragment fragment) { injectMembers(fragment); }
    @Override public void injectEpgPlayerFragment(Fragment fragment) { injectMembers(fragment); }
    @Override public void injectMovieInfoFragment(Fragment fragment) { injectMembers(fragment); }
    @Override public void injectMovieSearchFragment(Fragment fragment) { injectMembers(fragment); }
    @Override public void injectMoviePlayerChoiceFragment(Fragment fragment) { injectMembers(fragment); }
    @Override public void injectSeriesPlayerFragment(Fragment fragment) { injectMembers(fragment); }
    @Override public void injectTvFragment(Fragment fragment) { injectMembers(fragment); }
    @Override public void injectSelectFavCategoryFragment(Fragment fragment) { injectMembers(fragment); }
}
