package com.jalvavia.tvmanager.data.movie

/** Where a profile stopped in a movie (milliseconds); [watched] is 1 once played. */
data class MovieWatchHistory(
    val movieId: String,
    val profileId: String,
    val position: Long? = null,
    val duration: Long? = null,
    val watched: Int = 0,
)
