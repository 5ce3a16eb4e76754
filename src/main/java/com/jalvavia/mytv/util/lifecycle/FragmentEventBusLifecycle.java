/*
 * Ties an EventBus subscription to a lifecycle owner so that the owner receives events only while
 * it is resumed.
 */
package com.jalvavia.mytv.util.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import org.greenrobot.eventbus.EventBus;

/** Keeps the observed screen registered on the bus while it is resumed. */
public final class FragmentEventBusLifecycle implements LifecycleEventObserver {
    private final EventBus bus;

    public FragmentEventBusLifecycle(EventBus bus) {
        this.bus = bus;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Registering on resume is paired with unregistering on pause, so each resume registers
        // the owner again after the previous pause removed it.
        if (event == Lifecycle.Event.ON_RESUME) bus.register(source);
        else if (event == Lifecycle.Event.ON_PAUSE) bus.unregister(source);
    }
}
