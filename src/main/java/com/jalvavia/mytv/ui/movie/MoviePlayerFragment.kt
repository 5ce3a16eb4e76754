package com.jalvavia.mytv.ui.movie

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ExoPlayer
import com.jalvavia.mytv.di.AppComponent
import com.jalvavia.mytv.ui.movie.player.BaseMoviePlayerFragment
import com.jalvavia.mytv.ui.movie.viewmodel.MovieVM
import com.jalvavia.tvmanager.data.movie.Movie
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import logging.Logger
import resource.Resource.Status

/** The movie player: plays the selected movie's stream from where the profile stopped in it. */
@AndroidEntryPoint
class MoviePlayerFragment : BaseMoviePlayerFragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AppComponent.of(context).injectMembers(this)
    }

    fun getPlayer(): ExoPlayer = smartExoPlayer.exoPlayer!!

    fun getViewModel(): MovieVM = movieViewModel

    /**
     * Plays the selected movie, and another when the recommendation row selects it: asks the
     * portal for its stream and plays it, as MoviePlaybackObserver's type 0 does (that observer
     * waits for SeriesInfoFragment, its other branch; then it takes this place).
     */
    override fun initExtras() {
        movieViewModel.selectedMovie.observe(viewLifecycleOwner) { movie ->
            if (movie.id != playedId) play(movie)
        }
    }

    private var playedId: String? = null

    private fun play(movie: Movie) {
        playedMovie = movie
        playedId = movie.id
        movieViewModel.getMovieLink(playedMovie).observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    getPlayer().setMediaItem(MediaItem.Builder().setUri(Uri.parse(resource.data)).build())
                    binding.movieInfo.setMovie(playedMovie)
                    processMediaItem(playedMovie)
                    movieViewModel.updateMovie(playedMovie)
                }
                Status.ERROR -> Logger.error(resource.message)
                else -> if (Logger.treeCount() > 0) Logger.debug("loading")
            }
        }
    }

    /** Starts the stream set on the player, at the saved position when there is one. */
    fun processMediaItem(movie: Movie) = lifecycleScope.launch {
        val position = movieViewModel.movieWatchHistory?.takeIf { it.movieId == movie.id }?.position
        getPlayer().prepare()
        if (position != null) getPlayer().seekTo(position)
    }
}
