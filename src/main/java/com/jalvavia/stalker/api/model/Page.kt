package com.jalvavia.stalker.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One page of a portal list: its items and how many there are in all. */
@Serializable
data class Page<T>(
    @SerialName("total_items") val totalItems: Int = 0,
    @SerialName("max_page_items") val pageSize: Int = 0,
    val data: List<T> = emptyList(),
)
