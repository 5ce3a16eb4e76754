/*
 * Plays series video through a SmartExoPlayer inside a dialog, with an on-screen controller,
 * remote-key handling and pickers for audio and subtitle tracks. onViewBound calls initPlayer,
 * which ties the player to the view lifecycle, the player view and a PlayerMediaController, and
 * registers the track listener. That listener shows a spinner while buffering. On each tracks
 * report it sorts the track groups into audio and subtitle lists and wires the controller's two
 * buttons. Those buttons open a dialog built from the current list, and picking a row selects that
 * group on the player.
 */
package com.jalvavia.mytv.ui.series.player

import com.jalvavia.player.PlayerType
import android.view.KeyEvent
import androidx.fragment.app.activityViewModels
import com.fourk.general.R
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.jalvavia.base.BaseDialogFragment
import com.jalvavia.mytv.player.PlayerMediaController
import com.jalvavia.mytv.ui.exit.PlayerExitDialog
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM
import com.jalvavia.player.PlayerLifecycleHandler
import databinding.AbstractPlayerBinding
import extensions.createTrackDialog
import extensions.hide
import extensions.show
import timber.log.Timber
import observer.PosterObserver
import tc.SmartExoPlayer
import dialogs.TrackDialog
import app.player.TrackAdapter

abstract class BaseSeriesPlayerFragment : BaseDialogFragment<AbstractPlayerBinding>(R.layout.fragment_series_player){

    /**
     * Must be assigned before the view is created; initPlayer reads it, and reading an unassigned
     * lateinit throws.
     */
    lateinit var smartExoPlayer: SmartExoPlayer




    /**
     * Both are created in initPlayer, so they cannot be used before onViewBound has run.
     */
    lateinit var playerLifeCycleHandler: PlayerLifecycleHandler
    lateinit var playerController: PlayerMediaController

    var playerType: PlayerType? = null


    /**
     * These four are rebuilt each time a picker opens, so they only hold the most recently shown
     * dialog and adapter.
     */
    lateinit var subtitleDialog: TrackDialog
    lateinit var subtitleAdapter: TrackAdapter
    lateinit var audioDialog: TrackDialog
    lateinit var audioAdapter: TrackAdapter
    /**
     * onTracksChanged fills these lists anew on each report; they are also emptied when seriesDetail
     * emits.
     */
    private val subtitleTracks: ArrayList<Tracks.Group> = arrayListOf()
    private val audioTracks: ArrayList<Tracks.Group> = arrayListOf()

    private val seriesViewModel by activityViewModels<SeriesVM>()
    val seriesVM: SeriesVM get() = seriesViewModel



    override fun onViewBound() {
        initPlayer()
    }

    /**
     * Set as the player's listener in initPlayer.
     */
    private val tracksListener = object : SmartExoPlayer.Listener {
        override fun onStateChanged(state: Int) {
            when (state) {
                Player.STATE_BUFFERING -> {
                    binding.spin.show()
                }

                // ENDED also hides the spinner, so it does not stay up once playback finishes.
                Player.STATE_READY, Player.STATE_ENDED -> {
                    binding.spin.hide()
                }

            }
        }

        // Both lists are cleared first, so they only ever hold the latest report; groups of other
        // types are only logged. The button listeners are attached again on every report and read
        // the lists when clicked.
        override fun onTracksChanged(tracks: Tracks) {
            audioTracks.clear()
            subtitleTracks.clear()
            for (trackGroup in tracks.groups) {
                when (trackGroup.type) {
                    C.TRACK_TYPE_AUDIO -> {
                        audioTracks.add(trackGroup)
                    }
                    C.TRACK_TYPE_TEXT -> {
                        subtitleTracks.add(trackGroup)
                    }
                    else -> {
                        if (Timber.treeCount() > 0) {
                            Timber.d("Other track type: ${trackGroup.type}")
                        }
                    }
                }
            }
            binding.controller.subtitleButton.setOnClickListener {
                initSubtitles()
            }
            binding.controller.audioButton.setOnClickListener {
                initAudios()
            }
        }
    }

    /**
     * keepAlive is reset to false on every key and set back to true only for BACK; any key but
     * BACK also shows the controller first.
     */
    override fun onKey(keyCode: Int, event: KeyEvent) {
        super.onKey(keyCode, event)
        keepAlive = false
        if (keyCode != KeyEvent.KEYCODE_BACK){
            playerController.show()
        }
        when (keyCode) {
            KeyEvent.KEYCODE_MEDIA_PAUSE,
            KeyEvent.KEYCODE_MEDIA_PLAY,
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                playerController.togglePlayback()
                playerController.updatePlayPauseButton()
            }

            KeyEvent.KEYCODE_MEDIA_REWIND -> {
                // Steps 10000 ms (10 s) either way, and a null position passes null on. Rewinding
                // stops at 0.
                playerController.seekTo(playerController.getCurrentPosition()?.minus(10000)?.coerceAtLeast(0))
            }

            // No upper bound is applied here: 10000 ms is added without clamping to the media's
            // length.
            KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> {
                playerController.seekTo(playerController.getCurrentPosition()?.plus(10000))
            }

            KeyEvent.KEYCODE_MEDIA_STOP -> {
                 playerController.resetPlayer()
            }

            // The first BACK hides a visible controller; a BACK while it is hidden opens the exit
            // dialog, which is given this fragment as its parent.
            KeyEvent.KEYCODE_BACK -> {
                keepAlive = true
                if (playerController.isVisible()) {
                    playerController.hide()
                } else {
                    PlayerExitDialog().apply {
                        parentDialog = this@BaseSeriesPlayerFragment
                    }
                        .show(parentFragmentManager, "exitPlayerDialog")
                }
            }
        }
    }


    private fun initPlayer(){
        // The lifecycle handler is built from smartExoPlayer, so that field must already be
        // assigned when this runs.
        playerLifeCycleHandler = PlayerLifecycleHandler(smartExoPlayer)
        smartExoPlayer.listener = tracksListener
        smartExoPlayer.playerView = binding.exoPlayerView
        viewLifecycleOwner.lifecycle.addObserver(playerLifeCycleHandler)
        playerController = PlayerMediaController(smartExoPlayer, binding.controller, parentFragmentManager)
        binding.controller.setController(playerController)
        binding.exoPlayerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
        // Each new detail clears the old track lists, so a picker opened before the next tracks
        // report shows no stale tracks.
        seriesViewModel.seriesDetail.observe(viewLifecycleOwner) {
            subtitleTracks.clear()
            audioTracks.clear()
        }
        // The poster comes from the fragment arguments; if the arguments or the key are missing,
        // an empty string is passed instead.
        seriesViewModel.playbackInfo.observe(viewLifecycleOwner, PosterObserver(this, arguments?.getString("poster") ?: ""))


    }

    /**
     * The click index is used directly on subtitleTracks, so the rows are assumed to follow that
     * list's order.
     */
    fun initSubtitles() {
        subtitleDialog = createTrackDialog()
        subtitleDialog.binding.title.text = "Subtitles"
        val subtitleClick: (Int) -> Unit = { index ->
            smartExoPlayer.selectTrack(subtitleTracks[index])
            subtitleDialog.dialog.dismiss()
        }
        subtitleAdapter = TrackAdapter(requireContext(), subtitleTracks)
        subtitleDialog.binding.trackList.adapter = subtitleAdapter
        subtitleDialog.binding.trackList.setup(subtitleAdapter, onClick = subtitleClick)
        subtitleDialog.dialog.show()
    }

    /**
     * Mirrors initSubtitles for audioTracks, with a fresh dialog and adapter on every open.
     */
    private fun initAudios() {
        audioDialog = createTrackDialog()
        audioDialog.binding.title.text = "Audios"
        val audioClick: (Int) -> Unit = { index ->
            smartExoPlayer.selectTrack(audioTracks[index])
            audioDialog.dialog.dismiss()
        }
        audioAdapter = TrackAdapter(requireContext(), audioTracks)
        audioDialog.binding.trackList.adapter = audioAdapter
        audioDialog.binding.trackList.setup(audioAdapter, onClick = audioClick)
        audioDialog.dialog.show()
    }
}
