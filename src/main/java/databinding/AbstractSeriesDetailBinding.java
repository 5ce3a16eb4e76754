/*
 * Abstract binding for a series detail screen: the constructor stores four text views, two images
 * and four buttons once as final fields, and a Series variable is kept for subclasses to fill
 * through setSeries and for callers to read through getSeries. No observer slots are reserved, so
 * the base class watches nothing here.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.jalvavia.tvmanager.data.series.Series;

/**
 * Binding of fragment_series_info: a series' pictures and texts, and its buttons: actionButton
 * (play), secondaryButton (episodes), infoButton (seasons), favButton (favourite).
 */
public abstract class AbstractSeriesDetailBinding extends ViewDataBinding {
    public final AppCompatTextView coverageText;
    public final AppCompatImageView background;
    public final AppCompatTextView categoryText;
    public final MaterialButton secondaryButton;
    public final MaterialButton favButton;
    public final AppCompatTextView rateText;
    public final AppCompatTextView detailText;
    public final MaterialButton actionButton;
    public final AppCompatImageView poster;
    public final MaterialButton infoButton;

    protected Series series;

    /**
     * All ten views are stored as passed, in the same order as the fields, so a subclass must
     * supply them in exactly this order.
     */
    public AbstractSeriesDetailBinding(Object _bindingComponent, View _root, AppCompatTextView coverageText,
            AppCompatImageView background, AppCompatTextView categoryText, MaterialButton secondaryButton,
            MaterialButton favButton, AppCompatTextView rateText, AppCompatTextView detailText,
            MaterialButton actionButton, AppCompatImageView poster, MaterialButton infoButton) {
        super(_bindingComponent, _root, 0);
        this.coverageText = coverageText;
        this.background = background;
        this.categoryText = categoryText;
        this.secondaryButton = secondaryButton;
        this.favButton = favButton;
        this.rateText = rateText;
        this.detailText = detailText;
        this.actionButton = actionButton;
        this.poster = poster;
        this.infoButton = infoButton;
    }

    /**
     * Null until a subclass stores a series through setSeries.
     */
    public Series getSeries() {
        return series;
    }

    public abstract void setSeries(Series series);
}
