package app.movie;

import android.view.View;
import android.widget.AdapterView;

import com.fourk.general.R;
import com.jalvavia.mytv.ui.movie.search.MovieSearchFragment;
import com.jalvavia.mytv.ui.movie.viewmodel.MovieVM;
import com.jalvavia.tvmanager.data.movie.Movie;

import navigation.FragmentUtils;

import kotlin.Pair;

import checks.KotlinChecks;

import adapters.BaseListAdapter;

import bundles.BundleUtils;

public final class MovieItemClickListener implements AdapterView.OnItemClickListener {

    public final MovieSearchFragment fragment;

    public MovieItemClickListener(MovieSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int position, long id2) {
        MovieSearchFragment fragment = this.fragment;
        KotlinChecks.checkNotNullParameter("this$0", fragment);
        BaseListAdapter adapter = fragment.movieAdapter;
        // Throws if the adapter was never assigned.
        if (adapter == null) {
            KotlinChecks.throwUninitializedPropertyAccessException("movieAdapter");
            throw null;
        }

        Movie movie = (Movie) adapter.getItem(position);
        MovieVM movieVM = (MovieVM) fragment.movieVMLazy.getValue();
        movieVM.getClass();
        KotlinChecks.checkNotNullParameter("movie", movie);
        movieVM.selectedMovie.i(movie);

        FragmentUtils.navigate(fragment, R.id.action_movieSearchFragment_to_movieInfoFragment, BundleUtils.bundleOf(new Pair("movie", movie)), 12);
    }
}
