package com.jalvavia.tvmanager.data.series

/**
 * Where a profile is in a series: the season and episode picked (names, and indexes in the
 * season and episode lists) and the episode id.
 */
data class SeriesHistory(
    var seriesId: String,
    var profileId: String,
    var season: String? = null,
    var seasonIndex: Int = 0,
    var episode: String? = null,
    var episodeIndex: Int = 0,
    var episodeId: String? = null,
)
