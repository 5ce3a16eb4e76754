/*
 * Shows the movie selected in the activity-scoped MovieVM and sets the play, restart and favourite
 * buttons from its watch history and favourite state. Each time selectedMovie emits, the movie is
 * bound, its history for the stored profile is loaded or newly built, and the result is handed
 * back to the view model. A favourite collector is restarted for each movie. The play button and
 * media play keys open the player.
 */
package com.jalvavia.mytv.ui.movie

import android.view.KeyEvent
import androidx.fragment.app.activityViewModels
import com.fourk.general.R
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPrefs
import com.jalvavia.mytv.ui.movie.viewmodel.MovieVM
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.movie.Movie
import com.jalvavia.tvmanager.data.movie.MovieWatchHistory
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentMovieInfoBinding
import extensions.hide
import extensions.show
import timber.log.Timber
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import navigation.navigate

@AndroidEntryPoint
class MovieInfoFragment :
    Hilt_MovieInfoFragment<FragmentMovieInfoBinding>(R.layout.fragment_movie_info) {

    override fun onViewBound() {
        viewModel.selectedMovie.observe(viewLifecycleOwner) { movie ->
            binding.movie = movie
            this.movie = movie

            // Runs in the fragment's lifecycleScope, so the lookup is not cancelled when the view
            // is destroyed.
            lifecycleScope.launch {

                var watchHistory =
                    viewModel.getWatchHistory(
                        json.decodeFromString<Profile>(
                            requireActivity().sharedPrefs().getString(
                                "portalUrl",
                                ""
                            )!!
                        ), movie)

                if (Timber.treeCount() > 0)
                    Timber.d("$watchHistory")

                // With no stored history, a fresh one is built and the button text is left as it
                // is.
                if (watchHistory == null)
                    watchHistory = buildWatchHistory(movie)
                else {

                    // Above 10000 counts as resumable: 25000 shows "Play (Resume) " and the
                    // restart button, while 5000 or null shows "Play" and hides restart.
                    if (watchHistory.position != null && watchHistory.position!! > 10000) {

                        if (Timber.treeCount() > 0) {
                            Timber.d("position ")
                        }


                        binding.btnPlay.text = "Play (Resume) "
                        binding.restart.show()

                    } else {
                        binding.btnPlay.text = "Play"
                        binding.restart.hide()
                    }
                }

                viewModel.setMovieWatchHistory(  watchHistory)

            }

            // The last movie's collector stops, so only the movie shown sets the button.
            favoriteJob?.cancel()
            favoriteJob = lifecycleScope.launch {

                viewModel.isFavorite(movie).collect { isFavorite ->
                    if (isFavorite == true) {
                        binding.btnFavorite.text = "Delete Fav"
                        // The listeners read the movie field at click time, so they act on the
                        // movie shown at that moment.
                        binding.btnFavorite.setOnClickListener {
                            viewModel.deleteFavorite(this@MovieInfoFragment.movie)
                        }
                    } else {
                        binding.btnFavorite.text = "Add Fav"
                        binding.btnFavorite.setOnClickListener {
                            viewModel.addFavorite(this@MovieInfoFragment.movie)
                        }
                    }
                }
            }
        }
        binding.btnPlay.setOnClickListener {
            navigate(R.id.action_movieInfoFragment_to_moviePlayerFragment)
        }
        // Reads the lateinit movie, so it works only after selectedMovie has emitted once.
        binding.restart.setOnClickListener {
            viewModel.deleteMovie(movie)

        }
    }

    /**
     * Shared by every fragment of the same activity, which is how the selection from the list
     * reaches this screen.
     */
    val viewModel by activityViewModels<MovieVM>()
    lateinit var movie: Movie
    private var favoriteJob: Job? = null

    /**
     * Gives only movieId and the profile id as text.
     */
    fun buildWatchHistory(movie: Movie): MovieWatchHistory {
        return MovieWatchHistory(
            movieId = movie.id,
            profileId = json.decodeFromString<Profile>(
                requireActivity().sharedPrefs().getString(
                    "portalUrl",
                    ""
                )!!
            ).id.toString()
        )
    }

    /**
     * The base handling runs first, then both play keys open the player, like the play button.
     */
    override fun onKey(keyCode: Int, event: KeyEvent) {
        super.onKey(keyCode, event)
        if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
            navigate(R.id.action_movieInfoFragment_to_moviePlayerFragment)
        }
    }

}
