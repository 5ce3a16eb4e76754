package com.jalvavia.tvmanager.data.movie

import kotlinx.serialization.Serializable

/**
 * A movie of one profile ([profile] is the profile id), as listed by the portal. Kept locally for
 * favourites and watch history; goes into bundles under "movie".
 */
@Serializable
data class Movie(
    @JvmField val id: String = "",
    @JvmField val profile: String? = null,
    @JvmField val cover: String? = null,
    @JvmField val name: String? = null,
    @JvmField val description: String? = null,
    @JvmField val category: String? = null,
    @JvmField val cmd: String? = null,
    @JvmField val streamId: String? = null,
    @JvmField val isLocked: Boolean? = null,
    @JvmField val epgChannelId: String? = null,
    @JvmField val screenShootUri: String? = null,
    @JvmField val rating: String? = null,
    @JvmField val directUrl: String? = null,
    @JvmField val genre: String? = null,
    @JvmField val year: String? = null,
    @JvmField val originalTitle: String? = null,
) : java.io.Serializable
