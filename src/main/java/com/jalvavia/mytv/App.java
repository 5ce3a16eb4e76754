package com.jalvavia.mytv;

import android.app.Application;

import com.jalvavia.mytv.di.AppComponent;

import dagger.hilt.internal.GeneratedComponentManager;
import logging.Logger;

/** The application: holds the app's component and plants the log output. */
public class App extends Application implements GeneratedComponentManager<Object> {
    private AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.plant();
    }

    @Override
    public synchronized Object generatedComponent() {
        if (component == null) component = new AppComponent(this);
        return component;
    }
}
