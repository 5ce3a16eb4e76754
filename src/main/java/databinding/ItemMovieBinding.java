package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import adapter.TextBindingAdapter;
import com.fourk.general.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.jalvavia.tvmanager.data.movie.Movie;
import app.image.ImageLoaderKt;

public final class ItemMovieBinding extends MovieItemBindingBase {
    /**
     * Starts with every bit set, and the constructor's call to invalidateAll() overwrites it.
     */
    public long dirtyFlags = -1;

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared in one locked step, so a bit set while the views update stays
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Movie movie = this.movie;
        // Bit 1 comes from setMovie and bit 2 from invalidateAll(), so either one triggers a refresh. Example:
        // right after construction the flags are 2, and 3 & 2 = 2.
        long changed = 3 & dirtyFlags;
        String title = null;
        String posterUrl;
        // A null movie leaves title and posterUrl null, and those nulls are still passed to the
        // views.
        if (changed != 0 && movie != null) {
            title = movie.name;
            posterUrl = movie.cover;
        } else {
            posterUrl = null;
        }
        if (changed != 0) {
            TextBindingAdapter.setText(this.titleText, title);
            ImageLoaderKt.loadShapedPoster(this.posterImage, posterUrl);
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
        notifyChange();
        requestRebind();
    }

    public ItemMovieBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // No id map is passed: slot 0 is the root, 1 the poster, 2 the title.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    // The layout's views are mapped once and shared with the base binding.
    private ItemMovieBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (AppCompatTextView) bindings[2], (ShapeableImageView) bindings[1]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        this.titleText.setTag(null);
        this.posterImage.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
