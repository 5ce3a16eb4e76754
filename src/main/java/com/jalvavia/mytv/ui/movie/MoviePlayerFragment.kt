package com.jalvavia.mytv.ui.movie

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.jalvavia.mytv.di.AppComponent
import com.jalvavia.mytv.ui.movie.player.BaseMoviePlayerFragment
import com.jalvavia.mytv.ui.movie.viewmodel.MovieVM
import com.jalvavia.tvmanager.data.movie.Movie
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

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
     * portal for its stream; MoviePlaybackObserver plays it.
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
        movieViewModel.getMovieLink(movie).observe(viewLifecycleOwner, MoviePlaybackObserver(this, movie, 0))
    }

    /** Starts the stream set on the player, at the saved position when there is one. */
    fun processMediaItem(movie: Movie) = lifecycleScope.launch {
        val position = movieViewModel.movieWatchHistory?.takeIf { it.movieId == movie.id }?.position
        getPlayer().prepare()
        if (position != null) getPlayer().seekTo(position)
    }
}
