/*
 * Shows movie posters as focusable rows that start empty until setItems fills them. Binding a row
 * sets its movie and a click listener that passes that movie and the clicked view to onItemClick.
 */
package adapter;

import android.view.View;

import com.fourk.general.R;
import com.jalvavia.tvmanager.data.movie.Movie;

import databinding.AbstractMovieItemBinding;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A row of movie posters (item_suggested_movie); a click goes to onItemClick with the movie. */
public final class SuggestedMovieAdapter extends BaseListAdapter<Movie, AbstractMovieItemBinding> {
    public Function2<? super Movie, ? super View, Unit> onItemClick;

    public SuggestedMovieAdapter() {
        super(R.layout.item_suggested_movie, R.drawable.selector_vod, true, new ArrayList<>());
    }

    @Override
    public void bindItem(int position) {
        Movie movie = getItem(position);
        binding.setMovie(movie);
        // The lambda captures this row's movie, so a recycled row reports the movie it now shows.
        binding.getRoot().setOnClickListener(view -> {
            // onItemClick is read at click time, so it may be set after binding; while it is null
            // a click does nothing.
            if (onItemClick != null) {
                onItemClick.invoke(movie, view);
            }
        });
    }
}
