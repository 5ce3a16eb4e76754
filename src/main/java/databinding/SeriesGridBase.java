/*
 * Abstract base for a series screen binding that keeps the header binding, category list, grid and
 * scroll view, plus the current series in a protected field read by getSeries. setSeries is
 * abstract so each subclass can mark its own dirty bit.
 */
package databinding;

import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;

import androidx.databinding.ViewDataBinding;

import com.jalvavia.customview.smartlistview.SmartListView;

import category.CategoryItem;

public abstract class SeriesGridBase extends ViewDataBinding {

    public final SeriesHeaderBinding header;
    public final SmartListView categoryList;
    public final GridView seriesGrid;
    public final HorizontalScrollView scrollView;

    protected CategoryItem series;

    public SeriesGridBase(Object obj, View view, SeriesHeaderBinding seriesHeaderBinding, SmartListView smartListView,GridView seriesGrid,HorizontalScrollView scrollView) {
        // The third argument reserves one observable local field slot in the base binding.
        super(obj, view, 1);
        this.header = seriesHeaderBinding;
        this.categoryList = smartListView;
        this.seriesGrid = seriesGrid;
        this.scrollView = scrollView;
    }

    public CategoryItem getSeries() {
        return series;
    }

    public abstract void setSeries(CategoryItem categoryItem);
}
