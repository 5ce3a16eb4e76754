/*
 * Builds the search grid once the view is bound and refills it on each text change. The previous
 * search job is cancelled first, so only the latest query's results reach the adapter.
 */
package com.jalvavia.mytv.ui.movie.search

import app.movie.MovieItemClickListener
import androidx.fragment.app.activityViewModels
import com.fourk.general.R
import com.jalvavia.mytv.ui.movie.MovieAdapter
import com.jalvavia.mytv.ui.movie.viewmodel.MovieVM
import dagger.hilt.android.AndroidEntryPoint
import databinding.AbstractSearchBinding
import fb.SearchTextWatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Movie search: the movies whose name holds the typed text; a pick opens the movie's info. */
@AndroidEntryPoint
class MovieSearchFragment : Hilt_MovieSearchFragment<AbstractSearchBinding>(R.layout.fragment_movie_search) {
    @JvmField
    val movieVMLazy: Lazy<MovieVM> = activityViewModels()
    lateinit var movieAdapter: MovieAdapter
    /**
     * Kept so the next query can cancel a search that is still running.
     */
    private var searchJob: Job? = null

    override fun onViewBound() {
        movieAdapter = MovieAdapter(requireContext(), ArrayList())
        binding.movieGrid.adapter = movieAdapter
        binding.movieGrid.onItemClickListener = MovieItemClickListener(this)
        binding.searchInput.addTextChangedListener(SearchTextWatcher(lifecycle) { query ->
            searchJob?.cancel()
            searchJob = lifecycleScope.launch {
                // A null or blank query empties the grid without asking the portal. A failed
                // search also yields an empty list, because MovieVM.search falls back to orEmpty.
                movieAdapter.submitList(if (query.isNullOrBlank()) emptyList() else movieVMLazy.value.search(query))
            }
        })
    }
}
