package com.jalvavia.player

import kotlinx.serialization.Serializable

/** The players a movie or episode can be played with, as the player-choice list offers them. */
@Serializable
enum class PlayerType(@JvmField val displayName: String) {
    EXO_PLAYER("ExoPlayer"),
    VLC_PLAYER("VLC Player"),
    ANDROID_PLAYER("Android Player"),
}
