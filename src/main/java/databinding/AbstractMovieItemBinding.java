/*
 * Abstract binding for a movie card that keeps a name text and a poster image as final fields,
 * with a Movie variable that subclasses store through setMovie.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.jalvavia.tvmanager.data.movie.Movie;

/**
 * Base of a suggested-movie card (item_suggested_movie): name and poster.
 */
public abstract class AbstractMovieItemBinding extends ViewDataBinding {
    public final AppCompatTextView nameText;
    public final ShapeableImageView poster;

    protected Movie movie;

    protected AbstractMovieItemBinding(Object bindingComponent, View root, AppCompatTextView nameText,
                                       ShapeableImageView poster) {
        // No observer slots are reserved, as the card has no nested binding.
        super(bindingComponent, root, 0);
        this.nameText = nameText;
        this.poster = poster;
    }

    public abstract void setMovie(Movie movie);
}
