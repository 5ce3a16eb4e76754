package com.jalvavia.stalker.api.model.epg

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A programme in a channel's EPG of one day; times as "HH:mm". */
@Serializable
data class EpgContentDetail(
    @SerialName("name") @JvmField val title: String? = null,
    @SerialName("descr") @JvmField val description: String? = null,
    @SerialName("t_time") @JvmField val start: String? = null,
    @SerialName("t_time_to") @JvmField val end: String? = null,
)
