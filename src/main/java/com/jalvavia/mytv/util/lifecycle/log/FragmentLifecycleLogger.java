package com.jalvavia.mytv.util.lifecycle.log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import logging.Logger;

/** Logs each lifecycle event of the observed screen. */
public final class FragmentLifecycleLogger implements LifecycleEventObserver {
    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (Logger.treeCount() > 0)
            Logger.log(source.getClass().getSimpleName() + ": " + event);
    }
}
