/*
 * Base player dialog for movies. onViewBound wires the injected SmartExoPlayer to the view, to a
 * view-lifecycle observer and to a media controller, fills a shuffled recommendation row, and
 * finally hands off to the subclass through initExtras. Player callbacks toggle the loading
 * spinner and sort the reported tracks into audio and subtitle lists, which the audio and subtitle
 * buttons show in track dialogs. Remote keys drive the controller, and each pause saves watch
 * history for playedMovie. Subclasses must assign playedMovie before the fragment pauses, because
 * onPause reads it.
 */
package com.jalvavia.mytv.ui.movie.player

import adapter.SuggestedMovieAdapter
import android.view.KeyEvent
import androidx.fragment.app.activityViewModels
import com.fourk.general.R
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.jalvavia.base.BaseDialogFragment
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPrefs
import com.jalvavia.mytv.player.PlayerMediaController
import com.jalvavia.mytv.ui.exit.PlayerExitDialog
import com.jalvavia.mytv.ui.movie.viewmodel.MovieVM
import com.jalvavia.player.PlayerLifecycleHandler
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.movie.Movie
import com.jalvavia.tvmanager.data.movie.MovieWatchHistory
import databinding.FragmentMoviePlayerBinding
import java.util.Collections
import javax.inject.Inject
import kotlinx.serialization.decodeFromString
import timber.log.Timber
import tc.SmartExoPlayer
import app.player.TrackAdapter
import extensions.createTrackDialog
import extensions.hide
import extensions.show
import widget.SpacingDecoration
import dialogs.TrackDialog

abstract class BaseMoviePlayerFragment :
    BaseDialogFragment<FragmentMoviePlayerBinding>(R.layout.fragment_movie_player) {

    protected val movieViewModel: MovieVM by activityViewModels()

    /**
     * Must be injected before onViewBound, which passes it straight to the lifecycle handler and
     * the controller.
     */
    @Inject
    lateinit var smartExoPlayer: SmartExoPlayer
    private lateinit var playerLifecycleHandler: PlayerLifecycleHandler
    private lateinit var recommendAdapter: SuggestedMovieAdapter
    private lateinit var playerController: PlayerMediaController
    lateinit var subtitleDialog: TrackDialog
    lateinit var audioDialog: TrackDialog
    private lateinit var audioAdapter: TrackAdapter
    private lateinit var subtitleAdapter: TrackAdapter
    /**
     * Both lists are rebuilt on each tracks report, and the same list objects are handed to a
     * TrackAdapter when a dialog opens.
     */
    var subtitleTracks = arrayListOf<Tracks.Group>()
    var audioTracks = arrayListOf<Tracks.Group>()
    protected lateinit var playedMovie: Movie

    override fun onViewBound() {
        val listener = object : SmartExoPlayer.Listener {
            override fun onStateChanged(state: Int) {
                // 2: buffering, 3: ready, 4: ended
                when (state) {
                    2 -> {
                        binding.spin.show()
                    }

                    3 -> {
                        binding.spin.hide()
                    }

                    // Ended hides the spinner just like ready, and any other state leaves it as it
                    // was.
                    4 -> {
                        binding.spin.hide()
                    }
                }

            }

            override fun onTracksChanged(tracks: Tracks) {
                // Each report holds all the current tracks, so the lists are filled anew.
                audioTracks.clear()
                subtitleTracks.clear()
                for (trackGroup in tracks.groups) {
                    // 1: audio, 3: text
                    when (trackGroup.type) {
                        1 -> {
                            audioTracks.add(trackGroup)
                        }

                        3 -> {
                            subtitleTracks.add(trackGroup)
                        }

                        else -> {
                            // Logs only when a Timber tree is planted, so no message string is
                            // built otherwise.
                            if (Timber.treeCount() > 0) {
                                Timber.d("Other track type: ${trackGroup.type}")
                            }
                        }
                    }
                }

                // The listeners are set again on each report, and each click builds a fresh dialog
                // from the lists as they stand at that moment.
                binding.controller.audioButton.setOnClickListener { initAudios() }
                binding.controller.subtitleButton.setOnClickListener { initSubtitles() }
            }

        }
        playerLifecycleHandler = PlayerLifecycleHandler(smartExoPlayer)
        smartExoPlayer.listener = listener
        smartExoPlayer.playerView = binding.exoPlayerView
        // Added on the view lifecycle rather than the fragment's, so it is registered once per
        // created view.
        viewLifecycleOwner.lifecycle.addObserver(playerLifecycleHandler)
        playerController =
            PlayerMediaController(smartExoPlayer, binding.controller, parentFragmentManager)

        binding.controller.setController(playerController)

        // If no movies are loaded, the row is empty. Otherwise a copy is shuffled, leaving the
        // view model's list in its order, and cut to 13 items: 40 movies give 13 random ones, and
        // 5 give all 5 in random order.
        val gridMovies = movieViewModel.movies.value.orEmpty()
        val shuffledMovies = gridMovies.toMutableList()
        Collections.shuffle(shuffledMovies)

        val recommendedMovies = if (shuffledMovies.size > 13) {
            shuffledMovies.subList(0, 13)
        } else {
            shuffledMovies
        }

        recommendAdapter = SuggestedMovieAdapter()
        // A click only sets selectedMovie, and this fragment does not start the picked movie
        // itself.
        recommendAdapter.onItemClick = { movie, _ ->
            movieViewModel.selectedMovie.value = movie
        }

        binding.controller.recommendList.adapter = recommendAdapter
        recommendAdapter.setItems(recommendedMovies)
        binding.controller.recommendList.addItemDecoration(SpacingDecoration())
        binding.controller.recommendList.addOnScrollListener(RecommendScrollListener())

        // FILL stretches the video to the view's size and ignores its aspect ratio.
        binding.exoPlayerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
        // Runs last, so the subclass sees a fully wired player, controller and recommendation row.
        initExtras()
    }

    /**
     * Position and duration are saved on every pause (the player is released when the view stops).
     * Duration is null when the player is gone.
     */
    override fun onPause() {
        super.onPause()

        // The profile is decoded from the JSON stored under the key "portalUrl", and its id is
        // written into the history entry as a string.
        val profileId =
            json.decodeFromString<Profile>(
                requireContext().sharedPrefs().getString("portalUrl", "")!!
            ).id.toString()
        val watchHistory = MovieWatchHistory(
            playedMovie.id,
            profileId,
            playerController.getCurrentPosition(),
            playerController.player.exoPlayer?.duration,
            1
        )

        movieViewModel.saveWatchHistory(watchHistory)
        // Sets selectedMovie back to the movie being played, replacing any value a recommendation
        // click put there during playback.
        movieViewModel.selectedMovie.value = playedMovie
    }

    /**
     * Each call creates a new dialog and adapter over the current audioTracks, and AudioClick
     * receives this fragment.
     */
    fun initAudios() {
        audioDialog = createTrackDialog()
        audioDialog.binding.title.text = "Audios"
        val audioClick = AudioClick(this)
        audioAdapter = TrackAdapter(requireContext(), audioTracks)
        audioDialog.binding.trackList.adapter = audioAdapter
        audioDialog.binding.trackList.setup(audioAdapter, onClick = audioClick)
        audioDialog.dialog.show()
    }

    /**
     * Works the same way as initAudios, but over subtitleTracks and with SubtitleClick.
     */
    fun initSubtitles() {
        subtitleDialog = createTrackDialog()
        subtitleDialog.binding.title.text = "Subtitles"
        val subtitleClick = SubtitleClick(this)
        subtitleAdapter = TrackAdapter(requireContext(), subtitleTracks)
        subtitleDialog.binding.trackList.adapter = subtitleAdapter
        subtitleDialog.binding.trackList.setup(
            subtitleAdapter,
            onClick = subtitleClick
        )
        subtitleDialog.dialog.show()
    }

    override fun onKey(keyCode: Int, event: KeyEvent) {
        super.onKey(keyCode, event)
        // keepAlive is cleared on every key and set again only for back.
        keepAlive = false
        // Any key except back reveals the controller overlay, including the media keys handled
        // below.
        if (keyCode != KeyEvent.KEYCODE_BACK)
            playerController.show()
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                keepAlive = true
                // A first back hides a visible controller. Only a back pressed while it is hidden
                // opens the exit dialog, which receives this fragment as parentDialog.
                if (playerController.isVisible()) {
                    playerController.hide()
                } else {
                    PlayerExitDialog()
                        .also {
                            it.parentDialog = this
                        }
                        .show(parentFragmentManager, "exitPlayerDialog")
                }
            }

            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
            KeyEvent.KEYCODE_MEDIA_PLAY,
            KeyEvent.KEYCODE_MEDIA_PAUSE ->
                playerController.togglePlayback()
                    .also {
                        playerController.updatePlayPauseButton()
                    }

            KeyEvent.KEYCODE_MEDIA_STOP -> {
                playerController.resetPlayer()
            }

            KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> {
                // Jumps 10 seconds ahead, for example from 65_000 to 75_000. A null position
                // passes null to seekTo.
                playerController.seekTo(playerController.getCurrentPosition()?.plus(10_000))
            }

            KeyEvent.KEYCODE_MEDIA_REWIND -> {
                // Goes back 10 seconds but not below zero: 30_000 gives 20_000, and 4_000 gives 0.
                playerController.seekTo(playerController.getCurrentPosition()?.minus(10_000)?.coerceAtLeast(0))
            }
        }
    }

    /**
     * Subclass hook, called at the end of onViewBound.
     */
    abstract fun initExtras()
}
