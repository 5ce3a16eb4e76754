package com.jalvavia.xstream.api.model.seriesdetail

/** An xstream portal's series detail: its info and its episodes. */
data class XstreamSeriesDetail(val info: Info? = null, val episodes: Episodes? = null) {
    data class Info(val cover: String? = null)
    data class Episodes(val items: List<Item>? = null)
    data class Item(
        val id: String? = null,
        val season: Int? = null,
        val episodeNum: Int? = null,
        val containerExtension: String? = null,
    )
}
