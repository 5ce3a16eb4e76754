package com.jalvavia.tvmanager.data

import kotlinx.serialization.Serializable

/**
 * A portal the device logs in to, with the account dates the portal reported. Stored as JSON under
 * the preference "portalUrl"; [url] is the portal address and [mac] the device MAC it knows.
 */
@Serializable
data class Profile(
    val id: Long = 0,
    @JvmField val name: String? = null,
    val url: String? = null,
    val mac: String? = null,
    @JvmField val username: String? = null,
    @JvmField val startDate: String? = null,
    @JvmField val expireDate: String? = null,
    var autoLogin: Boolean = false,
    val hasActivePortal: Boolean? = null,
)
