/*
 * Holds the series screen's category list, series grid, scroll view and an included header
 * binding, plus a bound CategoryItem. A subclass implements setSeries, and getSeries reads back
 * the stored field.
 */
package databinding;

import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;

import androidx.databinding.ViewDataBinding;

import com.jalvavia.customview.smartlistview.SmartListView;

import category.CategoryItem;

/**
 * Binding of fragment_series: the category list, the grid of series and the included header.
 */
public abstract class SeriesBinding extends ViewDataBinding {
    /**
     * The header is itself a binding, not a plain view, so its own setters drive its content.
     */
    public final LayoutSeriesHeaderBinding header;
    public final HorizontalScrollView scrollView;
    public final SmartListView categoryList;
    public final GridView seriesGrid;

    /**
     * Typed as CategoryItem despite its name, so it holds a category, not a series. It is null
     * until setSeries runs.
     */
    protected CategoryItem series;

    public SeriesBinding(Object _bindingComponent, View _root, LayoutSeriesHeaderBinding header,
            HorizontalScrollView scrollView, SmartListView categoryList, GridView seriesGrid) {
        // The included header is the one observed field.
        super(_bindingComponent, _root, 1);
        this.header = header;
        this.scrollView = scrollView;
        this.categoryList = categoryList;
        this.seriesGrid = seriesGrid;
    }

    public CategoryItem getSeries() {
        return series;
    }

    public abstract void setSeries(CategoryItem series);
}
