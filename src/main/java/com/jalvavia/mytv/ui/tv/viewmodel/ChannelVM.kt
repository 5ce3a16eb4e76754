package com.jalvavia.mytv.ui.tv.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import category.CategoryItem
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPrefs
import com.jalvavia.mytv.manage.ServerType
import com.jalvavia.stalker.api.StalkerClient
import com.jalvavia.stalker.api.model.epg.EpgContentDetail
import com.jalvavia.tvmanager.data.Channel
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.db.TvDatabase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The channels of the TV screen (per category) and the user's changes to them: order, locks,
 * channels added to a category. Shared by the TV screen and its dialogs (activity scope). The
 * channels of a portal category the store has none of yet are downloaded first.
 */
class ChannelVM @Inject constructor(
    private val app: Application,
    private val store: TvDatabase,
    private val client: StalkerClient,
) : ViewModel() {

    var serverType: ServerType = ServerType.STALKER

    /** Fires when categories or their channels were added or taken out: the TV screen loads them again. */
    val channelsChanged = MutableLiveData<Unit>()

    /** The channel played last: the EPG screen's channel when it is handed none. */
    var playedChannel: Channel? = null
        private set

    private fun profile(): Profile =
        json.decodeFromString(Profile.serializer(), app.sharedPrefs().getString("portalUrl", "")!!)

    fun getChannels(category: CategoryItem): Flow<List<Channel>> = flow {
        val profile = profile()
        val profileId = category.profileId ?: profile.id.toString()
        val categoryId = category.id ?: ""
        val dao = store.channelDao
        if (!category.isLocal && dao.getChannels(profileId, categoryId).isEmpty()) {
            runCatching { dao.saveDownloaded(profileId, categoryId, client.channels(profile, categoryId)) }
                .onFailure(Timber::e)
        }
        emit(dao.getChannels(profileId, categoryId))
    }.flowOn(Dispatchers.IO)

    fun onChannelPlayed(channel: Channel) {
        playedChannel = channel
    }

    /** Takes the channel out of the profile's own categories. */
    fun removeFavorite(channel: Channel) {
        store.channelDao.removeFavorite(profile().id.toString(), channel.id ?: return)
        channel.isFavorite = false
        channelsChanged.value = Unit
    }

    fun savePositions(profile: Profile, category: CategoryItem, channels: List<Channel>) =
        store.channelDao.savePositions(profile.id.toString(), category.id ?: "", channels)

    fun setLocked(locked: Boolean, channel: Channel) =
        store.channelDao.setLocked(profile().id.toString(), channel.id ?: "", locked)

    fun addChannelToCategory(profile: Profile, category: CategoryItem, channel: Channel) {
        store.channelDao.addToCategory(profile.id.toString(), category.id ?: return, channel)
        channelsChanged.value = Unit
    }

    /** The programmes of the channel on [date] (yyyy-MM-dd) from the portal; none when it fails. */
    suspend fun getEpg(channel: Channel, date: String): List<EpgContentDetail> = withContext(Dispatchers.IO) {
        runCatching { client.dayEpg(profile(), channel.id ?: "", date) }.onFailure(Timber::e).getOrDefault(emptyList())
    }
}
