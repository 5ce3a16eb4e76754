/*
 * Writes each lifecycle event of the owner it observes to the debug log, tagged with the owner's
 * class name.
 */
package com.jalvavia.mytv.util.lifecycle.log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import timber.log.Timber;

/** Logs each lifecycle event of the observed screen. */
public final class FragmentLifecycleLogger implements LifecycleEventObserver {
    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Skips building the message when no Timber tree is planted.
        if (Timber.treeCount() > 0)
            Timber.d(source.getClass().getSimpleName() + ": " + event);
    }
}
