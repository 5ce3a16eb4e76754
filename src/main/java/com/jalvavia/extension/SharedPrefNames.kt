package com.jalvavia.extension

import android.content.Context
import android.content.SharedPreferences
import kotlinx.serialization.json.Json

// The hide-category lists reach the app's preferences and their Json under these names.

val sharedPrefAccessor: Json get() = json

fun sharedPref(context: Context): SharedPreferences = context.sharedPrefs()

val Context.sharedPreferences: SharedPreferences get() = sharedPrefs()
