package state

import android.content.Context
import android.content.SharedPreferences
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPrefs
import com.jalvavia.tvmanager.data.Profile
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The active profile: the one stored as JSON under the preference "portalUrl". */
class ProfileStateSource(private val context: Context) {
    /** The active profile, or null when none is stored. */
    fun active(): Profile? = context.sharedPrefs().getString(KEY, null)?.let {
        runCatching { json.decodeFromString(Profile.serializer(), it) }.getOrNull()
    }

    fun setActive(profile: Profile) =
        context.sharedPrefs().edit().putString(KEY, json.encodeToString(Profile.serializer(), profile)).apply()

    /** The active profile now and each time it changes (null while none is stored). */
    fun activePortal(): Flow<Profile?> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == KEY) trySend(active())
        }
        trySend(active())
        context.sharedPrefs().registerOnSharedPreferenceChangeListener(listener)
        awaitClose { context.sharedPrefs().unregisterOnSharedPreferenceChangeListener(listener) }
    }

    companion object {
        const val KEY = "portalUrl"
    }
}
