/*
 * Shows one movie's details: setMovie stores the movie and sets bit 1, invalidateAll() sets bit 2,
 * and executeBindings() copies the movie's name, cover, genre, year and original title into four
 * text views and two image views. Both image views load the same cover URL through different
 * loaders. Calls from setMovie or invalidateAll() only schedule work through requestRebind(); the
 * views change only when executeBindings() runs.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import adapter.TextBindingAdapter;
import com.fourk.general.R;
import com.jalvavia.tvmanager.data.movie.Movie;
import app.image.ImageLoaderKt;

public final class MovieDetailBinding extends MovieDetailBindingBase {
    /**
     * Holds only the ids from slot 7 on; slots 1 to 6 are the bound views that the constructor
     * casts and passes to the base.
     */
    public static final SparseIntArray movieDetailViewIds = new SparseIntArray();
    /**
     * -1 keeps every bit set until the constructor's invalidateAll() sets it to 2.
     */
    public long dirtyFlags = -1;

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Snapshots the field once, so every view in this pass reads from the same movie.
        Movie movie = this.movie;
        // Bit 1 comes from setMovie and bit 2 from invalidateAll(). Example: after construction the flags are
        // 2, and 3 & 2 = 2, so all six views are written even with no movie.
        long changed = 3 & dirtyFlags;
        // originalTitle starts as null here, while the other four values are set to null in the
        // else branch.
        String originalTitle = null;
        String posterUrl;
        String genre;
        String year;
        String title;
        // A null movie with a changed bit still falls through to the writes below, so every view
        // is cleared.
        if (changed != 0 && movie != null) {
            title = movie.name;
            posterUrl = movie.cover;
            genre = movie.genre;
            year = movie.year;
            originalTitle = movie.originalTitle;
        } else {
            posterUrl = null;
            genre = null;
            title = null;
            year = null;
        }
        if (changed != 0) {
            TextBindingAdapter.setText(this.originalTitle, originalTitle);
            // The same cover URL feeds both the rounded poster here and the movie poster below.
            ImageLoaderKt.loadRounded(this.roundedPoster, posterUrl);
            TextBindingAdapter.setText(this.genre, genre);
            TextBindingAdapter.setText(this.year, year);
            TextBindingAdapter.setText(this.title, title);
            ImageLoaderKt.loadMoviePoster(this.moviePoster, posterUrl);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the word rather than OR-ing it, so an earlier bit 1 from setMovie is
            // dropped; both bits lead to the same writes anyway.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setMovie(Movie movie) {
        // The field is written before the flag bit is set under the lock, so an executeBindings() that sees bit 1
        // also sees this movie.
        this.movie = movie;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Tells property observers of this binding that it changed.
        notifyChange();
        // Schedules executeBindings(), so the views update on the next pass and not inside this
        // call.
        requestRebind();
    }

    static {
        movieDetailViewIds.put(R.id.imdb, 7);
        movieDetailViewIds.put(R.id.guideline11, 8);
        movieDetailViewIds.put(R.id.guideline12, 9);
        movieDetailViewIds.put(R.id.guideline14, 10);
        movieDetailViewIds.put(R.id.guideline15, 11);
        movieDetailViewIds.put(R.id.guideline16, 12);
        movieDetailViewIds.put(R.id.guideline17, 13);
    }

    public MovieDetailBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // Fourteen slots: root at 0, bound views at 1 to 6, and the seven ids from
        // movieDetailViewIds at 7 to 13.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 14, null, movieDetailViewIds));
    }

    // The layout's views are mapped once and shared with the base binding.
    private MovieDetailBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // The imdb and guideline views in slots 7 to 13 are mapped but not passed to the base.
        super(bindingComponent, view, (AppCompatTextView) bindings[5], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3], (AppCompatImageView) bindings[2]);
        // Clears the tags of the bound views once mapping has read them; the root's tag is cleared
        // too.
        this.originalTitle.setTag(null);
        this.roundedPoster.setTag(null);
        this.genre.setTag(null);
        this.year.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        this.title.setTag(null);
        this.moviePoster.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets bit 2 so the first pass writes all six views.
        invalidateAll();
    }
}
