/*
 * Shows one series as a poster and a name. setSeries stores the series, sets bit 0x1 and requests
 * a rebind, and executeBindings then copies the series' name and cover into the text view and the
 * shaped image view. mapBindings fills all three slots from the layout's tags alone: root 0,
 * poster 1, name 2.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.jalvavia.tvmanager.data.series.Series;

import adapter.TextBindingAdapter;
import app.image.ImageLoaderKt;

public final class SeriesItemBinding extends SeriesBindingBase {
    /**
     * 0x1 marks a new series and 0x2 a full refresh; both lead to the same update, since
     * executeBindings tests them together with mask 0x3.
     */
    public long dirtyFlags;
    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final Series series = this.series;
        String name = null;
        String image = null;
        // A null series leaves both values null, so the name is cleared and loadShapedPoster
        // receives a null cover.
        if ((flags & 0x3L) != 0L && series != null) {
            name = series.name;
            image = series.cover;
        }

        if ((flags & 0x3L) != 0L) {
            TextBindingAdapter.setText(this.nameText, name);
            ImageLoaderKt.loadShapedPoster(this.posterImage, image);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    private SeriesItemBinding(final DataBindingComponent databindingComponent, final View view, final Object[] array) {
        // Slot 2 must be the text view and slot 1 the image; a layout with them swapped fails
        // these casts.
        super(databindingComponent, view, (AppCompatTextView)array[2], (ShapeableImageView)array[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) array[0]).setTag(null);
        this.nameText.setTag(null);
        this.posterImage.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    public SeriesItemBinding(final View view, final DataBindingComponent databindingComponent) {
        this(databindingComponent, view, ViewDataBinding.mapBindings(databindingComponent, view, 3, null, null));
    }

    @Override
    public final void setSeries(final Series series) {
        this.series = series;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyChange();
        this.requestRebind();
    }
}
