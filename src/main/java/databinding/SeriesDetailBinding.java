/*
 * Fills a detail screen from one Series. Its name, category and description go to text views, its
 * rating to a score view, and its cover to both a background and a poster image. The constructor
 * maps nineteen slots, registers itself on the root view and marks itself dirty. The play,
 * episode, season and fav buttons are handed to the base class but never written here.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;
import com.google.android.material.button.MaterialButton;
import com.jalvavia.tvmanager.data.series.Series;
import adapter.TextBindingAdapter;
import app.image.ImageLoaderKt;

/**
 * Binds one Series to six views. setSeries raises value 1 and invalidateAll() sets 2, and mask 3 covers both.
 */
public final class SeriesDetailBinding extends AbstractSeriesDetailBinding {

    /**
     * Slots 7 to 18 are found by ID. Slots 1 to 6, the six bound views, are found by binding tags,
     * which the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    public long mDirtyFlags = -1L;

    public SeriesDetailBinding(View view, androidx.databinding.DataBindingComponent dataBindingComponent) {
        // 19 is one above the highest slot, which is 18.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 19, null, sViewsWithIds));
    }

    private SeriesDetailBinding(View view, androidx.databinding.DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, view, (AppCompatTextView) bindings[5], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[6], (MaterialButton) bindings[15], (MaterialButton) bindings[18], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3], (MaterialButton) bindings[14], (AppCompatImageView) bindings[2], (MaterialButton) bindings[16]);
        this.coverageText.setTag(null);
        this.background.setTag(null);
        this.categoryText.setTag(null);
        this.rateText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.detailText.setTag(null);
        this.poster.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.imdb, 7);
        sViewsWithIds.put(R.id.guideline11, 8);
        sViewsWithIds.put(R.id.guideline12, 9);
        sViewsWithIds.put(R.id.guideline14, 10);
        sViewsWithIds.put(R.id.guideline15, 11);
        sViewsWithIds.put(R.id.guideline16, 12);
        sViewsWithIds.put(R.id.guideline17, 13);
        sViewsWithIds.put(R.id.play, 14);
        sViewsWithIds.put(R.id.episode, 15);
        sViewsWithIds.put(R.id.season, 16);
        sViewsWithIds.put(R.id.player, 17);
        sViewsWithIds.put(R.id.fav, 18);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets a setSeries call made during the pass set its
        // bit again for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvavia.tvmanager.data.series.Series series = this.series;

        long seriesDirty = dirtyFlags & 3;
        java.lang.String coverage = null;
        java.lang.String cover = null;
        java.lang.String rating = null;
        java.lang.String category = null;
        java.lang.String detail = null;

        if (seriesDirty != 0) {
            // A null series leaves all five strings null, and each null is passed on to the text
            // adapter and the image loaders.
            if (series != null) {
                // The view named coverageText receives the series name.
                coverage = series.name;
                cover = series.cover;
                rating = series.rating;
                category = series.category;
                detail = series.description;
            }
        }

        if (seriesDirty != 0) {
            TextBindingAdapter.setText(this.coverageText, coverage);
            // The same cover string is loaded twice: rounded into the background here, and as a
            // movie poster below.
            ImageLoaderKt.loadRounded(this.background, cover);
            TextBindingAdapter.setText(this.categoryText, category);
            // The rating goes through setScoreText rather than TextBindingAdapter.setText.
            ImageLoaderKt.setScoreText(this.rateText, rating);
            TextBindingAdapter.setText(this.detailText, detail);
            ImageLoaderKt.loadMoviePoster(this.poster, cover);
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Value 1 marks the series changed. notifyChange() then tells observers that every property
     * changed before a pass is requested.
     */
    @Override
    public final void setSeries(com.jalvavia.tvmanager.data.series.Series Series) {
        this.series = Series;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

}
