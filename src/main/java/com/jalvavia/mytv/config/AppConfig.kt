package com.jalvavia.mytv.config

import kotlinx.serialization.Serializable

/** App settings kept as JSON under the preference "appConfig". */
@Serializable
data class AppConfig(val menuStyle: Int = 0)
