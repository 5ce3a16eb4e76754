package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import category.CategoryItem;

/**
 * Binding of layout_vod_header, the header of the movie grid: the category's name and the search
 * button.
 */
public abstract class SeriesHeaderBinding extends ViewDataBinding {
    public final AppCompatTextView mSeriesName;
    public final ConstraintLayout rootLayout;
    public final MaterialButton searchButton;

    protected CategoryItem mMovie;

    public SeriesHeaderBinding(View _root, AppCompatTextView mSeriesName, ConstraintLayout rootLayout,
            MaterialButton searchButton, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.mSeriesName = mSeriesName;
        this.rootLayout = rootLayout;
        this.searchButton = searchButton;
    }

    public CategoryItem getCategory() {
        return mMovie;
    }

    public abstract void setCategory(CategoryItem category);
}
