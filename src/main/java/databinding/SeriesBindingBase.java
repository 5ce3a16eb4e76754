/*
 * Holds one series tile's name text and poster image, plus the bound Series. A subclass's
 * setSeries stores the value that getSeries returns.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.jalvavia.tvmanager.data.series.Series;

/**
 * Binding of item_series: a series tile, its poster and name.
 */
public abstract class SeriesBindingBase extends ViewDataBinding {
    public final AppCompatTextView nameText;
    public final ShapeableImageView posterImage;

    /**
     * Null until setSeries runs in a subclass. The constructor passes 0 observed fields, so only
     * that setter updates the views.
     */
    protected Series series;

    public SeriesBindingBase(Object _bindingComponent, View _root, AppCompatTextView nameText,
            ShapeableImageView posterImage) {
        super(_bindingComponent, _root, 0);
        this.nameText = nameText;
        this.posterImage = posterImage;
    }

    public Series getSeries() {
        return series;
    }

    public abstract void setSeries(Series series);
}
