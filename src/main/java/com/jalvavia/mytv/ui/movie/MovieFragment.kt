/*
 * Lists movies for the chosen category and loads more pages as the selection nears the end of the
 * grid. A category click resets paging and asks the view model for favourites, history or the
 * first page of rows, depending on the id; the scroll listener then asks for later pages of that
 * category. Results reach the grid when the movies LiveData posts a list. Each request decodes the
 * Profile from the JSON stored under the "portalUrl" preference.
 */
package com.jalvavia.mytv.ui.movie

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.os.bundleOf
import com.fourk.general.R
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPrefs
import com.jalvavia.tvmanager.data.Profile
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import kotlinx.serialization.decodeFromString
import navigation.navigate

@AndroidEntryPoint
class MovieFragment : Hilt_MovieFragment() {

    /**
     * Clears the view model list and resets page to 1 and requestedAt to 0, so the scroll listener
     * does not mistake the new category's count for a page already requested. Comparing the id as
     * text matches -4 and -5 whatever numeric type the id has.
     */
    @SuppressLint("ResourceType")
    private val onClickCategory: (Int) -> Unit = { position ->

        val category = categoryAdapter.getItem(position)
        clickedCategory = category
        binding.series = clickedCategory
        movieViewModel.setList(ArrayList())
        binding.seriesGrid.adapter = movieAdapter
        page = 1
        requestedAt = 0

        if ( clickedCategory.id.toString() == "-4")
            movieViewModel.getFavoriteMovies(
                json.decodeFromString<Profile>(
                    requireActivity().sharedPrefs().getString(
                        "portalUrl",
                        ""
                    )!!
                )
            )
        else if ( clickedCategory.id.toString() == "-5")
            movieViewModel.getHistoryMovies(
                json.decodeFromString<Profile>(
                    requireActivity().sharedPrefs().getString(
                        "portalUrl",
                        ""
                    )!!
                )
            )
        else
            movieViewModel.getRows(
                json.decodeFromString<Profile>(
                    requireActivity().sharedPrefs().getString(
                        "portalUrl",
                        ""
                    )!!
                ),
                url,
                clickedCategory,
                page
            )



    }
    /**
     * Saves the picked movie in the view model and also passes it under the "movie" key, both
     * before navigating to the info screen.
     */
    private val onClickMovie: (ViewGroup, View, Int, Long) -> Unit = { _, _, position, _ ->
        val movie =
            movieAdapter.getItem(position)
        movieViewModel.saveMovie(movie)
        val args = bundleOf(
            "movie" to movie
        )

        navigate(movieInfoActionId, args)
    }



    override fun getCategoryClickListener() = onClickCategory

    override fun getMovieClickListener() = onClickMovie

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.header.searchButton.setOnClickListener {
            binding.categoryList.open()
        }

        // Bound to viewLifecycleOwner, so it stops with the view, and a new view gets the latest
        // list again.
        movieViewModel.movies.observe(viewLifecycleOwner) {
            movieAdapter.submitList(it)
        }
    }

    override fun getScrollListener(): AdapterView.OnItemSelectedListener = scrollListener

    override fun getTvActionId(): Int = tvActionId

    override fun getSeriesActionId(): Int = seriesActionId

    private var tvActionId = R.id.action_movieFragment_to_tvFragment
    private var seriesActionId = R.id.action_movieFragment_to_seriesFragment
    private var movieInfoActionId = R.id.action_movieFragment_to_movieInfoFragment
    /**
     * page is the last page asked for in clickedCategory; requestedAt is the adapter count when
     * that request was made.
     */
    private var page = 1
    private var requestedAt = 0

    // Loads the next page once the selection gets close to the end of the loaded items
    private val scrollListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            // Triggers among the last ten items: with 40 loaded, count - 11 is 29, so positions 30
            // to 39 fire.
            if (position > movieAdapter.count - 11 ) {
                // Favourites (-4) and history (-5) come whole, not in pages.
                if (clickedCategory.id.toString() == "-4" || clickedCategory.id.toString() == "-5") return
                // One request per page: the next once the last one has added its movies.
                if (movieAdapter.count == requestedAt) return
                // With 40 items, requestedAt becomes 40 and page 2 is requested; later selections
                // return until the count grows. A page that adds nothing leaves the count equal,
                // so no later page is asked for.
                requestedAt = movieAdapter.count
                ++page

                movieViewModel.getRows(
                    json.decodeFromString<Profile>(
                        requireActivity().sharedPrefs().getString(
                            "portalUrl",
                            ""
                        )!!
                    ),
                    url,
                    clickedCategory,
                    page
                )
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            // Logs only when a Timber tree is planted.
            if (Timber.treeCount() > 0)
                Timber.i("onNothingSelected")
        }

    }

}
