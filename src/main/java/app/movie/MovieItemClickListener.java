/*
 * Handles a tap on a row of the movie search list. It reads the movie at the tapped position from
 * the fragment's adapter and stores it as the selected movie in the view model. It then navigates
 * to the movie info screen, passing the same movie in the arguments bundle under the key "movie".
 */
package app.movie;

import android.view.View;
import android.widget.AdapterView;

import com.fourk.general.R;
import com.jalvavia.mytv.ui.movie.MovieAdapter;
import com.jalvavia.mytv.ui.movie.search.MovieSearchFragment;
import com.jalvavia.mytv.ui.movie.viewmodel.MovieVM;
import com.jalvavia.tvmanager.data.movie.Movie;

import navigation.FragmentUtils;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.os.BundleKt;

public final class MovieItemClickListener implements AdapterView.OnItemClickListener {

    public final MovieSearchFragment fragment;

    public MovieItemClickListener(MovieSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int position, long id) {
        MovieSearchFragment fragment = this.fragment;
        MovieAdapter adapter = fragment.movieAdapter;
        // An unset adapter raises Kotlin's uninitialized-property exception; the following throw
        // null is unreachable and only ends the branch for the compiler.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("movieAdapter");
            throw null;
        }

        Movie movie = adapter.getItem(position);
        MovieVM movieVM = fragment.movieVMLazy.getValue();
        // The selection is published to the view model before navigating, in addition to
        // travelling in the bundle.
        movieVM.selectedMovie.setValue(movie);

        FragmentUtils.navigate(fragment, R.id.action_movieSearchFragment_to_movieInfoFragment, BundleKt.bundleOf(new Pair("movie", movie)));
    }
}
