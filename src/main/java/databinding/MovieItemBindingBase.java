/*
 * Holds the title text and poster image of one movie cell, plus the bound movie, for a concrete
 * subclass that implements setMovie.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.jalvavia.tvmanager.data.movie.Movie;

/**
 * Base of a movie grid cell (item_movie): title and poster.
 */
public abstract class MovieItemBindingBase extends ViewDataBinding {
    public final AppCompatTextView titleText;
    public final ShapeableImageView posterImage;

    /**
     * Stays null until a subclass's setMovie writes it, because this base never assigns it.
     */
    protected Movie movie;

    protected MovieItemBindingBase(Object bindingComponent, View root, AppCompatTextView titleText,
                                   ShapeableImageView posterImage) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.posterImage = posterImage;
    }

    public abstract void setMovie(Movie movie);
}
