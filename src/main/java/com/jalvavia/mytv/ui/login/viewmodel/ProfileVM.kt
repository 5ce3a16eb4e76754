package com.jalvavia.mytv.ui.login.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import com.jalvavia.stalker.api.StalkerClient
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.db.TvDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import state.ProfileStateSource
import javax.inject.Inject
import javax.inject.Singleton

/** The saved profiles and the active one, as the login screens use them. */
class ProfileVM @Inject constructor(val profileRepository: ProfileRepository) : ViewModel()

/**
 * Profiles: the active one ([stateSource]), the saved ones (the local store) and the log-in to a
 * profile's portal.
 */
@Singleton
class ProfileRepository @Inject constructor(app: Application) {
    val stateSource = ProfileStateSource(app)
    val database by lazy { TvDatabase(app) }
    val client = StalkerClient()

    /**
     * Logs in to the portal at [url] as [mac]. The profile the portal gives is saved and made the
     * active one (keeping the active profile's id and auto login when it is the same portal); a
     * refused log-in leaves the active profile without an active portal. Throws when refused.
     */
    suspend fun login(url: String, mac: String): Profile = withContext(Dispatchers.IO) {
        val stored = stateSource.active()
        try {
            val same = stored?.takeIf { it.url == url }
            val profile = database.profileDao.save(
                client.login(url, mac).copy(id = same?.id ?: 0, autoLogin = same?.autoLogin ?: false)
            )
            profile.also { stateSource.setActive(it) }
        } catch (e: Exception) {
            stored?.let { stateSource.setActive(it.copy(hasActivePortal = false)) }
            throw e
        }
    }
}
