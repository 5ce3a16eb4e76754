package com.jalvavia.tvmanager.data.series

import kotlinx.serialization.Serializable

/** A series of one profile ([profile] is the profile id), as listed by the portal. */
@Serializable
data class Series(
    @JvmField val id: String = "",
    @JvmField val profile: String? = null,
    @JvmField val name: String? = null,
    @JvmField val cover: String? = null,
    @JvmField val description: String? = null,
    @JvmField val category: String? = null,
    @JvmField val epgChannelId: String? = null,
    @JvmField val screenShootUri: String? = null,
    @JvmField val isLocked: Boolean? = null,
    @JvmField val backdropUrl: String? = null,
    @JvmField val rating: String? = null,
    @JvmField val streamId: String? = null,
    @JvmField val addedTime: String? = null,
)
