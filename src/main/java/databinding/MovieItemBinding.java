/*
 * Shows a movie's name and poster image in a list item. setMovie stores the movie and raises a
 * flag, and invalidateAll() sets another. executeBindings() copies and clears the flags under the
 * lock, then writes the name through TextBindingAdapter and loads the cover through
 * loadShapedPoster.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.jalvavia.tvmanager.data.movie.Movie;
import app.image.ImageLoaderKt;
import adapter.TextBindingAdapter;

public final class MovieItemBinding extends AbstractMovieItemBinding {

    public long mDirtyFlags = -1L;

    public MovieItemBinding(View view, androidx.databinding.DataBindingComponent dataBindingComponent) {
        // No ID map is passed because all three slots (the root, the poster and the name text) are
        // found by their binding tags. That is why the constructor clears each of those tags.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, null));
    }

    private MovieItemBinding(View view, androidx.databinding.DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, view, (AppCompatTextView) bindings[2], (ShapeableImageView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nameText.setTag(null);
        this.poster.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setMovie call made during the pass sets its
        // bit again and gets a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Movie movie = this.movie;

        long movieDirty = dirtyFlags & 3;
        java.lang.String movieName = null;
        java.lang.String movieCover = null;

        if (movieDirty != 0) {
            // A null movie passes null for both the name and the cover string.
            if (movie != null) {
                movieName = movie.name;
                movieCover = movie.cover;
            }
        }

        if (movieDirty != 0) {
            TextBindingAdapter.setText(this.nameText, movieName);
            ImageLoaderKt.loadShapedPoster(this.poster, movieCover);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind value and setMovie uses 1. Mask 3 in executeBindings() catches both.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Value 1 marks the movie changed. notifyChange() then tells observers that every property
     * changed before a pass is requested.
     */
    @Override
    public final void setMovie(com.jalvavia.tvmanager.data.movie.Movie Movie) {
        this.movie = Movie;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

}
