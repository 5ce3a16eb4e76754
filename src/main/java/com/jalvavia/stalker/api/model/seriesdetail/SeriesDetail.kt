package com.jalvavia.stalker.api.model.seriesdetail

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A portal's answer to the seasons of one series: each season's id is "<series id>:<season>",
 * [Season.episodeNumbers] its episodes and [Season.cmd] what a stream link is asked with.
 */
@Serializable
data class SeriesDetail(val js: Js? = null) {
    @Serializable
    data class Js(@SerialName("data") val seasons: List<Season>? = null)

    @Serializable
    data class Season(
        val id: String? = null,
        val name: String? = null,
        val cmd: String? = null,
        @SerialName("series") val episodeNumbers: List<Int>? = null,
        @SerialName("screenshot_uri") val cover: String? = null,
    )
}
