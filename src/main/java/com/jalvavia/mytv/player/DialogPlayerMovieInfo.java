/*
 * Dialog that shows the details of one Movie, given at construction, by handing it to the layout's
 * data binding once the view is bound.
 */
package com.jalvavia.mytv.player;

import com.fourk.general.R;
import com.jalvavia.base.BaseDialogFragment;
import com.jalvavia.tvmanager.data.movie.Movie;

import databinding.MovieDetailBindingBase;

import org.jetbrains.annotations.NotNull;

public final class DialogPlayerMovieInfo extends BaseDialogFragment<MovieDetailBindingBase> {

    public final Movie movie;

    @Override
    public final void onViewBound() {
        binding.setMovie(movie);
    }

    public DialogPlayerMovieInfo(@NotNull Movie movie) {
        super(R.layout.layout_player_movie_info);
        this.movie = movie;
    }
}
