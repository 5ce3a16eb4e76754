/*
 * Binds a Movie to the poster and text views of a movie-info layout through the data-binding
 * dirty-flag cycle. The constructor maps the inflated tree once into a nine-slot array, keeps
 * typed references, tags the root with this binding and calls invalidateAll(). setMovie and
 * invalidateAll set bits in dirtyFlags under the object lock and ask for a rebind. executeBindings
 * later takes and clears those bits in one locked step, then writes the movie's cover, name, year,
 * genre and description into the views. The three buttons are only exposed as fields and are never
 * bound.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;
import com.google.android.material.button.MaterialButton;
import com.jalvavia.tvmanager.data.movie.Movie;

import adapter.TextBindingAdapter;
import app.image.ImageLoaderKt;

/**
 * The movie information screen (fragment_movie_info): the movie's poster, name, year, genre and
 * description, and the play, restart and favourite buttons. Slots: 0 root, 1 to 5 bound views, 6 to 8
 * the buttons, found by id.
 */
public final class FragmentMovieInfoBinding extends ViewDataBinding {
    /**
     * Only the buttons are looked up by id; the bound views in slots 1 to 5 have no entry here.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.btn_play, 6);
        viewsWithIds.put(R.id.restart, 7);
        viewsWithIds.put(R.id.btn_favorite, 8);
    }

    public final AppCompatImageView poster;
    public final AppCompatTextView nameText;
    public final AppCompatTextView yearText;
    public final AppCompatTextView genreText;
    public final AppCompatTextView descriptionText;
    public final MaterialButton btnPlay;
    public final MaterialButton restart;
    public final MaterialButton btnFavorite;

    protected Movie movie;
    /**
     * Starts with every bit set, and the constructor's invalidateAll() replaces it with 2.
     */
    public long dirtyFlags = -1L;

    public FragmentMovieInfoBinding(View view, DataBindingComponent bindingComponent) {
        // Nine slots, one above the highest mapped slot 8, and no included layouts.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, viewsWithIds));
    }

    private FragmentMovieInfoBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // The final 0 means this binding tracks no observable fields.
        super(bindingComponent, view, 0);
        this.poster = (AppCompatImageView) bindings[1];
        this.nameText = (AppCompatTextView) bindings[2];
        this.yearText = (AppCompatTextView) bindings[3];
        this.genreText = (AppCompatTextView) bindings[4];
        this.descriptionText = (AppCompatTextView) bindings[5];
        this.btnPlay = (MaterialButton) bindings[6];
        this.restart = (MaterialButton) bindings[7];
        this.btnFavorite = (MaterialButton) bindings[8];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Only the root and the five bound views get their tags cleared; the buttons, found by id,
        // keep theirs.
        this.poster.setTag(null);
        this.nameText.setTag(null);
        this.yearText.setTag(null);
        this.genreText.setTag(null);
        this.descriptionText.setTag(null);
        // Lets the framework find this binding again from its root view.
        view.setTag(R.id.dataBinding, this);
        // Schedules a first pass, so the views are written even before setMovie; at that point
        // every field passed is null.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and clearing under one lock means a setMovie that runs while the views
            // update keeps its bit for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The field is read once, so all five views in one pass show the same movie even if
        // setMovie runs meanwhile.
        Movie movie = this.movie;
        // Mask 3 is bit 1 (setMovie) or bit 2 (invalidateAll). A null movie clears the views.
        if ((flags & 3) != 0) {
            ImageLoaderKt.loadMoviePoster(this.poster, movie != null ? movie.cover : null);
            TextBindingAdapter.setText(this.nameText, movie != null ? movie.name : null);
            TextBindingAdapter.setText(this.yearText, movie != null ? movie.year : null);
            TextBindingAdapter.setText(this.genreText, movie != null ? movie.genre : null);
            TextBindingAdapter.setText(this.descriptionText, movie != null ? movie.description : null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, which drops a pending bit 1; nothing is lost because mask
            // 3 refreshes on either bit.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    public Movie getMovie() {
        return movie;
    }

    public void setMovie(Movie movie) {
        // The field is written before the bit is set under the lock, so a pass that sees bit 1
        // also sees this movie.
        this.movie = movie;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }
}
