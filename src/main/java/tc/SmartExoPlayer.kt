/*
 * Keeps an ExoPlayer only between initialize and release, while the last MediaItem outlives it so
 * that initialize can restart that stream. Player events pass through one internal Player.Listener
 * to the optional listener. play(channel) resolves a link on the IO dispatcher and then hands it
 * to play(url).
 */
package tc

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.android.exoplayer2.ui.PlayerView
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPrefs
import com.jalvavia.stalker.api.StalkerClient
import com.jalvavia.tvmanager.data.Channel
import com.jalvavia.tvmanager.data.Profile
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The app's ExoPlayer wrapper, shared by the TV, movie and series screens: it plays a stream link
 * on the [playerView] it is given, reports state and tracks to its [listener], seeks and picks
 * tracks. [initialize]/[release] follow the screen's view (PlayerLifecycleHandler).
 */
class SmartExoPlayer @Inject constructor(private val context: Context, private val client: StalkerClient) {

    interface Listener {
        fun onStateChanged(state: Int)
        fun onTracksChanged(tracks: Tracks)
    }

    var listener: Listener? = null

    var playerView: PlayerView? = null
        set(value) {
            field = value
            value?.player = exoPlayer
        }

    @JvmField
    var exoPlayer: ExoPlayer? = null

    @JvmField
    var trackSelector = DefaultTrackSelector(context)

    private var mediaItem: MediaItem? = null

    private val events = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            listener?.onStateChanged(playbackState)
        }

        override fun onTracksChanged(tracks: Tracks) {
            listener?.onTracksChanged(tracks)
        }
    }

    fun initialize() {
        // Repeated calls keep the running player and its selector.
        if (exoPlayer != null) return
        // Each new player gets a new selector, so selectTrack always changes the one this player
        // uses.
        trackSelector = DefaultTrackSelector(context)
        val player = ExoPlayer.Builder(context).setTrackSelector(trackSelector).build()
        player.addListener(events)
        player.playWhenReady = true
        exoPlayer = player
        playerView?.player = player
        // Restores the stream last given to play, for example when release and initialize follow
        // the screen's view.
        mediaItem?.let {
            player.setMediaItem(it)
            player.prepare()
        }
    }

    fun release() {
        playerView?.player = null
        exoPlayer?.release()
        exoPlayer = null
    }

    /** Plays the stream link the portal of the stored profile gives for [channel]. */
    suspend fun play(channel: Channel) {
        withContext(Dispatchers.IO) {
            runCatching {
                // Reads the profile stored under "portalUrl". If the profile is missing or
                // unreadable, or the link lookup fails, the error is logged by Timber and nothing
                // plays.
                val profile = json.decodeFromString(Profile.serializer(), context.sharedPrefs().getString("portalUrl", "")!!)
                client.channelLink(profile, channel)
            }.onFailure(Timber::e).getOrNull()
        }?.let { play(it) }
    }

    fun play(url: String) {
        val item = MediaItem.fromUri(url)
        mediaItem = item
        // With no player yet, initialize builds one and prepares the mediaItem stored just above.
        exoPlayer?.run {
            setMediaItem(item)
            prepare()
        } ?: initialize()
    }

    fun seekTo(position: Long?) {
        // A null position, or no player, makes this call do nothing.
        if (position != null) exoPlayer?.seekTo(position)
    }

    fun selectTrack(group: Tracks.Group) {
        // Forces track 0 of the given group for its track type and keeps the other parameters. The
        // override is lost when initialize makes a new selector.
        trackSelector.setParameters(
            trackSelector.buildUponParameters()
                .setOverrideForType(TrackSelectionOverride(group.mediaTrackGroup, 0))
        )
    }
}
