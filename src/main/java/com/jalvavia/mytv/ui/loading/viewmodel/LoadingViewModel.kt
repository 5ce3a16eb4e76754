/*
 * Runs the start-up load and turns each step into screen state and effects. LoadProfile has to
 * come before Start or Refresh, because both read the stored profile. Each `report` call runs a
 * step message, stores its result as the state and emits the result's effects. A failed log-in
 * ends at the login screen. A failed download still goes on to the TV screen after showing the
 * error.
 */
package com.jalvavia.mytv.ui.loading.viewmodel

import android.app.Application
import category.CategoryItem
import com.jalvavia.device.viewmodel.deviceMac
import com.jalvavia.mytv.ui.login.viewmodel.ProfileRepository
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Profile
import contracts.LoadingAction
import contracts.LoadingEffect
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.LoadingResult
import javax.inject.Inject

/**
 * The start-up load: logs in to the profile's portal with the device MAC, then downloads the TV
 * categories and their channels, the movie and the series categories into the local store, and
 * sends the screen to the TV screen; with no portal, or when the portal refuses, to the login.
 */
class LoadingViewModel @Inject constructor(
    private val app: Application,
    private val profileRepository: ProfileRepository
) : BaseLoadingViewModel<LoadingAction, LoadingResult, LoadingResult, LoadingEffect, Profile, Profile?>(app) {
    /**
     * Stays null until LoadProfile arrives; until then Start goes to the login screen and Refresh
     * does nothing.
     */
    private var profile: Profile? = null

    override fun onAction(action: LoadingAction) = when (action) {
        is LoadingAction.LoadProfile -> profile = action.profile
        // `start` cancels any load still running before it launches the new one.
        LoadingAction.Start -> profile?.takeIf { it.url != null }?.let(::start) ?: emit(LoadingEffect.NavigateToLogin)
        // Refresh skips the url check; a null url then makes `input.url!!` throw inside the try
        // below, which takes the log-in failure path. The `?: Unit` gives this branch of the
        // expression body a value.
        LoadingAction.Refresh -> profile?.let(::start) ?: Unit
    }

    override fun reduce(result: LoadingResult) = result

    /**
     * An Error result both sets the step text and shows it as a message.
     */
    override fun effectsOf(result: LoadingResult) = when (result) {
        is LoadingResult.Loading -> listOf(LoadingEffect.SetText(result.message))
        is LoadingResult.Error -> listOf(LoadingEffect.SetText(result.message), LoadingEffect.ShowMessage(result.message))
    }

    override suspend fun load(input: Profile): Profile? {
        report(LoginTryMessage(this))
        val profile = try {
            profileRepository.login(input.url!!, app.deviceMac())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // An exception with no message is logged as the text "null".
            emit(LoadingEffect.LogError(e.message.toString()))
            report(LoginFailureMessage(this))
            emit(LoadingEffect.NavigateToLogin)
            // Returning here skips the downloads. ProfileRepository.login has already marked the
            // stored profile as having no active portal.
            return null
        }
        report(LoginSuccessMessage(this))
        try {
            // Whatever was saved before a failure stays saved, and the screen still moves on to TV
            // below.
            download(profile)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            emit(LoadingEffect.LogError(e.message.toString()))
            emit(LoadingEffect.ShowMessage(e.message.toString()))
        }
        emit(LoadingEffect.NavigateToTv)
        return profile
    }

    private suspend fun download(profile: Profile) {
        val id = profile.id.toString()
        val client = profileRepository.client
        val database = profileRepository.database
        report(TvCategoryDownloadingMessage(this))
        // The genres are both saved and kept, since the channel downloads below go through them.
        val genres = io { client.tvGenres(profile).also { database.categoryDao.saveDownloaded(id, CategoryType.TV, it) } }
        report(TvCategoryDownloadedMessage(this))
        report(TvChannelsDownloadingMessage(this))
        // `adult != true` also takes genres whose flag is null, so the two filters between them
        // cover every genre once.
        downloadChannels(profile, genres.filter { it.adult != true })
        // Adult (censored) genres come last.
        report(TvChannelsCheckingMessage(this))
        downloadChannels(profile, genres.filter { it.adult == true })
        report(AdultChannelsDownloadedMessage(this))
        report(MovieCategoryDownloadedAltMessage(this))
        io { database.categoryDao.saveDownloaded(id, CategoryType.MOVIE, client.movieCategories(profile)) }
        report(MovieCategoryDownloadedMessage(this))
        report(SeriesCategoryDownloadingMessage(this))
        io { database.categoryDao.saveDownloaded(id, CategoryType.SERIES, client.seriesCategories(profile)) }
        report(SeriesCategoryDownloadedMessage(this))
    }

    /**
     * Genres are fetched and saved one after another. A failure stops the genres that follow and
     * reaches the catch in `load`.
     */
    private suspend fun downloadChannels(profile: Profile, genres: List<CategoryItem>) = io {
        genres.forEach { genre ->
            val genreId = genre.id.toString()
            profileRepository.database.channelDao.saveDownloaded(
                profile.id.toString(), genreId, profileRepository.client.channels(profile, genreId)
            )
        }
    }

    /**
     * Runs blocking client and DAO calls on the IO dispatcher; the `report` calls stay outside it,
     * on the load's own dispatcher.
     */
    private suspend fun <T> io(block: () -> T): T = withContext(Dispatchers.IO) { block() }
}
