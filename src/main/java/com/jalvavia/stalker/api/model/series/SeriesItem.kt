package com.jalvavia.stalker.api.model.series

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A series in a portal's series list page. */
@Serializable
data class SeriesItem(
    val id: String = "",
    val name: String? = null,
    val cover: String? = null,
    val description: String? = null,
    @SerialName("category_id") val category: String? = null,
    @SerialName("epg_channel_id") val epgChannelId: String? = null,
    @SerialName("screenshot_uri") val screenShootUri: String? = null,
    @SerialName("lock") val isLocked: Boolean? = null,
    @SerialName("backdrop_url") val backdropUrl: String? = null,
    @SerialName("rating_imdb") val rating: String? = null,
    @SerialName("stream_id") val streamId: String? = null,
    @SerialName("added") val addedTime: String? = null,
)
