package com.jalvavia.extension

import android.content.Context
import android.content.SharedPreferences
import kotlinx.serialization.json.Json

/** The Json that reads and writes the values the app keeps in its preferences ("portalUrl", "appConfig"). */
@JvmField
val json: Json = Json { ignoreUnknownKeys = true }

/** The app's preferences. */
fun Context.sharedPrefs(): SharedPreferences =
    getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE)
