package com.jalvavia.mytv.ui.series.viewmodel

import com.jalvavia.tvmanager.db.databaseDispatcher
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.AppUtils
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPrefs
import com.jalvavia.player.PlayerType
import com.jalvavia.stalker.api.StalkerClient
import com.jalvavia.stalker.api.model.seriesdetail.SeriesDetail
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.series.Series
import com.jalvavia.tvmanager.data.series.SeriesHistory
import com.jalvavia.tvmanager.db.TvDatabase
import javax.inject.Inject
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import resource.Resource
import seriesdata.Season
import seriesdata.SeriesDetailList

/**
 * The series screens' state (activity scope): the grid's series, the series picked with its
 * seasons and episodes, where the profile is in it (season and episode), and the stream of that
 * episode for the player.
 */
class SeriesVM @Inject constructor(
    private val app: Application,
    store: TvDatabase,
    private val client: StalkerClient,
) : ViewModel() {
    private val seriesDao = store.seriesDao

    /** The series of the grid; pages add to it. */
    var seriesItems = ArrayList<Series>()
    val seriesLiveData = MutableLiveData<List<Series>>()

    /** Fires when the profile's series history changed. */
    val statusLiveData = MutableLiveData<Boolean>()

    /** The series the info, season, episode and player screens show. */
    val selectedSeries = MutableLiveData<Series>()

    /** The seasons and episodes of the selected series. */
    val seriesDetail = MutableLiveData<SeriesDetailList>()

    val playerType = MutableLiveData<PlayerType>()

    /** The stream link of the episode to play. */
    val playbackInfo = MutableLiveData<Resource<String>>()

    /** Where the profile is in the selected series. */
    lateinit var seriesHistory: SeriesHistory

    val seasons: List<Season> get() = seriesDetail.value?.seasons.orEmpty()

    private fun profile(): Profile =
        json.decodeFromString(Profile.serializer(), app.sharedPrefs().getString("portalUrl", "")!!)

    private suspend fun <T> io(block: () -> T): T? = withContext(databaseDispatcher) {
        runCatching(block).onFailure(Timber::e).getOrNull()
    }

    /** Adds a page of series to the grid. */
    fun setSeriesList(list: List<Series>) {
        seriesItems.addAll(list)
        seriesLiveData.value = seriesItems
    }

    /** The profile's favourite series: the app keeps none, so the list is empty. */
    fun loadFavoriteSeries(profile: Profile) = setSeriesList(emptyList())

    /** The series the profile watched, most recent first. */
    fun loadHistorySeries(profile: Profile) = viewModelScope.launch {
        setSeriesList(io { seriesDao.getWatched(profile.id.toString()) }.orEmpty())
    }

    /** The series whose name holds [query] (first page). */
    suspend fun search(query: String): List<Series> = io {
        val profile = profile()
        AppUtils.toSeriesList(profile.id.toString(), client.searchSeries(profile, query).data)
    }.orEmpty()

    /** The portal's seasons of the series. */
    fun getSeriesDetail(series: Series): MutableLiveData<Resource<SeriesDetail>> {
        val detail = MutableLiveData<Resource<SeriesDetail>>(Resource.loading())
        viewModelScope.launch {
            detail.value = Resource.fetch { client.seriesDetail(profile(), series.id) }
        }
        return detail
    }

    /** Where the profile stopped in the series, or its first episode. */
    suspend fun loadHistory(series: Series) {
        val profileId = series.profile ?: profile().id.toString()
        val season = seasons.firstOrNull()
        seriesHistory = io { seriesDao.getHistory(profileId, series.id) } ?: SeriesHistory(
            series.id, profileId, season?.title, 0, season?.episodes?.firstOrNull()?.title, 0,
            season?.episodes?.firstOrNull()?.id
        )
    }

    /**
     * Stores where the profile is in the selected series. The pickers close as they start it, so
     * it runs to its end (and tells of the change) even once their scope is gone.
     */
    suspend fun saveHistory(history: SeriesHistory) = withContext(NonCancellable) {
        seriesHistory = history
        io {
            selectedSeries.value?.let { seriesDao.save(history.profileId, it) }
            seriesDao.saveHistory(history)
        }
        statusLiveData.postValue(true)
    }

    /** Asks the portal for the stream of the history's episode of the series. */
    fun updatePlayingSeries(series: Series) {
        viewModelScope.launch {
            val history = seriesHistory
            val season = seasons.getOrNull(history.seasonIndex)
            val episode = season?.episodes?.getOrNull(history.episodeIndex)
            playbackInfo.value = Resource.fetch {
                client.episodeLink(profile(), series.id, season!!.id, episode!!.id.toInt())
            }
        }
    }
}
