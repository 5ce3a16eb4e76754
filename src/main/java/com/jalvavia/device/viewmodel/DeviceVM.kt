package com.jalvavia.device.viewmodel

import android.app.Application
import android.content.Context
import android.provider.Settings
import androidx.lifecycle.ViewModel
import com.jalvavia.extension.sharedPrefs
import device.DeviceInfo
import javax.inject.Inject

/** The MAC prefixes a user can pick from; the first one is used until another is picked. */
val MAC_PREFIXES = arrayListOf("00:1A:79", "00:1A:78", "00:2A:79", "00:2A:01", "10:27:BE")

/** The preference that holds the picked MAC prefix. */
const val MAC_PREFIX_KEY = "macPrefix"

/**
 * The MAC the device logs in to a portal with: the picked prefix and the last six hex digits of
 * the device's Android id.
 */
fun Context.deviceMac(): String {
    val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
    val suffix = androidId.filter { it.isLetterOrDigit() }.takeLast(6).padStart(6, '0').uppercase()
    return sharedPrefs().getString(MAC_PREFIX_KEY, MAC_PREFIXES[0]) + ":" + suffix.chunked(2).joinToString(":")
}

/** The device as the login screens show it: its build, its MAC and the MAC prefixes to pick. */
class DeviceVM @Inject constructor(private val app: Application) : ViewModel() {
    val deviceInfo = DeviceInfo(app.packageManager.getPackageInfo(app.packageName, 0).versionName.orEmpty())

    val prefixes get() = MAC_PREFIXES

    val mac get() = app.deviceMac()

    /** The next log-in uses a MAC with this prefix. */
    fun selectPrefix(prefix: String) = app.sharedPrefs().edit().putString(MAC_PREFIX_KEY, prefix).apply()
}
