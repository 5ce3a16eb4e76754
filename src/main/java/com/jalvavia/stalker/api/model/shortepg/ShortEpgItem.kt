package com.jalvavia.stalker.api.model.shortepg

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A programme in a channel's short EPG (now and next); times as "HH:mm". */
@Serializable
data class ShortEpgItem(
    @JvmField val name: String? = null,
    @SerialName("t_time") @JvmField val startTime: String? = null,
    @SerialName("t_time_to") @JvmField val endTime: String? = null,
)
