/*
 * Binds each movie of the list to a poster item, and lets callers replace the whole list.
 */
package com.jalvavia.mytv.ui.movie

import adapter.BaseListAdapter
import android.content.Context
import com.fourk.general.R
import com.jalvavia.tvmanager.data.movie.Movie
import databinding.MovieItemBindingBase

/** The movies of a poster grid, one poster each (item_movie). */
class MovieAdapter(context: Context, movies: List<Movie>) :
    BaseListAdapter<Movie, MovieItemBindingBase>(context, R.layout.item_movie, R.drawable.selector_vod, false, movies) {

    override fun bindItem(position: Int) = binding.setMovie(getItem(position))

    /**
     * A null list clears the grid, because orEmpty turns it into an empty list before setItems.
     */
    fun submitList(movies: List<Movie>?) = setItems(movies.orEmpty())
}
