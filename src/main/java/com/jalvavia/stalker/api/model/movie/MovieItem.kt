package com.jalvavia.stalker.api.model.movie

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A movie in a portal's VOD list page. */
@Serializable
data class MovieItem(
    val id: String = "",
    val name: String? = null,
    val cover: String? = null,
    val description: String? = null,
    @SerialName("category_id") val category: String? = null,
    val cmd: String? = null,
    @SerialName("stream_id") val streamId: String? = null,
    @SerialName("lock") val isLocked: Boolean? = null,
    @SerialName("epg_channel_id") val epgChannelId: String? = null,
    @SerialName("screenshot_uri") val screenShootUri: String? = null,
    @SerialName("rating_imdb") val rating: String? = null,
    val year: String? = null,
    @SerialName("genres_str") val genre: String? = null,
    @SerialName("direct_url") val directUrl: String? = null,
)
