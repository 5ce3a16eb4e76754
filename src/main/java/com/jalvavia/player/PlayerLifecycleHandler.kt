package com.jalvavia.player

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import tc.SmartExoPlayer

/** Starts the player with the view it is observed on and releases it when the view stops. */
class PlayerLifecycleHandler(private val player: SmartExoPlayer) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> player.initialize()
            Lifecycle.Event.ON_STOP -> player.release()
            else -> Unit
        }
    }
}
