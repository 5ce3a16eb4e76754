package com.jalvavia.stalker.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import com.jalvavia.device.viewmodel.deviceMac
import com.jalvavia.mytv.ui.login.viewmodel.ProfileRepository
import com.jalvavia.tvmanager.data.Profile
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import resource.Resource
import javax.inject.Inject

/** Log-in to a Stalker portal with the device MAC. */
class StalkerLoginVM @Inject constructor(
    private val app: Application,
    private val profileRepository: ProfileRepository
) : ViewModel() {
    /** Loading, then the logged-in profile (now the active one) or the portal's refusal. */
    fun login(url: String): Flow<Resource<Profile>> = flow {
        emit(Resource.loading())
        emit(
            try {
                Resource.success(profileRepository.login(url, app.deviceMac()))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Resource.error(e.message)
            }
        )
    }
}
