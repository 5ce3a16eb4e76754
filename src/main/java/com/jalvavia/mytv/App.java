package com.jalvavia.mytv;

import android.app.Application;

import com.jalvavia.mytv.di.AppComponent;

import dagger.hilt.internal.GeneratedComponentManager;
import timber.log.Timber;

/** The application: holds the app's component and plants the log output. */
public class App extends Application implements GeneratedComponentManager<Object> {
    private AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        // One tree per process (tests create the application again in the same process).
        if (Timber.treeCount() == 0) Timber.plant(new Timber.DebugTree());
    }

    @Override
    public synchronized Object generatedComponent() {
        if (component == null) component = new AppComponent(this);
        return component;
    }
}
