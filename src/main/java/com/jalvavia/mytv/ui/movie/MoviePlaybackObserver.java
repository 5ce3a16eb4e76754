/*
 * Reacts to values from an observed androidx.lifecycle source, branching on a type code fixed at
 * construction. Type 0 treats the fragment as a MoviePlayerFragment and the argument as a Movie,
 * and plays the resource's data as a media URI. Any other type passes the fragment, the argument
 * as a Series and the value to SeriesInfoFragment.handleSeriesDetail. The fragment, argument and
 * value are cast without checks, so each must match the branch its type selects.
 */
package com.jalvavia.mytv.ui.movie;

import android.net.Uri;
import androidx.lifecycle.Observer;

import com.google.android.exoplayer2.MediaItem;
import com.jalvavia.base.BaseDialogFragment;
import com.jalvavia.mytv.ui.movie.viewmodel.MovieVM;
import com.jalvavia.mytv.ui.series.SeriesInfoFragment;
import com.jalvavia.tvmanager.data.movie.Movie;
import com.jalvavia.tvmanager.data.series.Series;

import timber.log.Timber;

import resource.Resource;

public final class MoviePlaybackObserver implements Observer {

    /**
     * Chooses the branch in onChanged: 0 is the movie path, and every other value, such as 1, goes
     * to the series path.
     */
    private final int type;

    private final BaseDialogFragment fragment;
    /**
     * Held untyped and cast per branch, to Movie for type 0 and to Series otherwise.
     */
    private final Object argument;


    public MoviePlaybackObserver(BaseDialogFragment fragment, Object argument,
                                 int type) {
        this.type = type;
        this.fragment = fragment;
        this.argument = argument;
    }

    @Override
    public final void onChanged(Object value) {
        // type 0 plays a movie, any other type hands the result to the series screen
        switch (this.type) {
            case 0:
                // These casts throw ClassCastException if a type-0 observer was built with another
                // fragment or argument class.
                MoviePlayerFragment moviePlayerFragment = (MoviePlayerFragment) this.fragment;
                Movie movie = (Movie) this.argument;
                Resource resource = (Resource) value;
                // Ordinal 0 plays the result, 1 logs the message, 2 logs loading only when Timber
                // has a tree; any other ordinal is ignored.
                int status = resource.status.ordinal();
                if (status != 0) {
                    if (status != 1) {
                        if (status == 2 && Timber.treeCount() > 0) {
                            Timber.d("loading");
                        }
                        return;
                    }
                    Timber.e(resource.message);
                    return;
                }
                // resource.data must be a String holding the URI; a non-String value fails the
                // cast before anything reaches the player.
                MediaItem.Builder builder = new MediaItem.Builder();
                builder.setUri(Uri.parse((String) resource.data));
                MediaItem mediaItem = builder.build();
                // The player gets the new item before the controller, processMediaItem and the
                // ViewModel are told about the movie.
                moviePlayerFragment.getPlayer().setMediaItem(mediaItem);
                moviePlayerFragment.binding.controller.setMovie(movie);
                moviePlayerFragment.processMediaItem(movie);
                MovieVM viewModel = moviePlayerFragment.getViewModel();
                viewModel.updateMovie(movie);
                return;
            default:
                // The static handler receives the fragment, series and resource and decides what
                // to do for each status, since this branch does not look at it.
                SeriesInfoFragment.handleSeriesDetail((SeriesInfoFragment) this.fragment, (Series) this.argument, (Resource) value);
                return;
        }
    }
}
