/*
 * Holds six view references and the bound movie for a concrete subclass, which implements
 * setMovie. The protected movie field is the only state, and this base has no getter for it.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.jalvavia.tvmanager.data.movie.Movie;

/**
 * Base of the movie information dialog (layout_player_movie_info): texts and two posters.
 */
public abstract class MovieDetailBindingBase extends ViewDataBinding {
    public final AppCompatTextView originalTitle;
    public final AppCompatImageView roundedPoster;
    public final AppCompatTextView genre;
    public final AppCompatTextView year;
    public final AppCompatTextView title;
    public final AppCompatImageView moviePoster;

    /**
     * Nothing in this base assigns it, so it stays null until a subclass's setMovie stores a
     * value.
     */
    protected Movie movie;

    protected MovieDetailBindingBase(Object bindingComponent, View root, AppCompatTextView originalTitle,
                                     AppCompatImageView roundedPoster, AppCompatTextView genre,
                                     AppCompatTextView year, AppCompatTextView title,
                                     AppCompatImageView moviePoster) {
        // The count of 0 means no observable fields are tracked, so the views change only when
        // setMovie is called.
        super(bindingComponent, root, 0);
        this.originalTitle = originalTitle;
        this.roundedPoster = roundedPoster;
        this.genre = genre;
        this.year = year;
        this.title = title;
        this.moviePoster = moviePoster;
    }

    public abstract void setMovie(Movie movie);
}
