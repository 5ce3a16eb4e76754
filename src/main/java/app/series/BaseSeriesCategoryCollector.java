package app.series;

import android.content.Context;
import android.widget.AbsListView;

import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;
import com.jalvavia.customview.smartlistview.SmartListView;
import com.jalvavia.mytv.ui.series.BaseSeriesFragment;

import databinding.SeriesBinding;

import java.util.List;

import lang.UnitValue;

import lists.CategoryAdapter;

import checks.KotlinChecks;

import coroutine.Resumable;

import flow.ValueCollector;

public final class BaseSeriesCategoryCollector<T> implements ValueCollector {
    public final BaseSeriesFragment fragment;

    public BaseSeriesCategoryCollector(BaseSeriesFragment seriesFragment) {
        this.fragment = seriesFragment;
    }

    @Override
    public final Object emit(Object obj, Resumable continuation)
    {
        List categories = (List) obj;
        BaseSeriesFragment fragment = this.fragment;
        Context context =  fragment.V();

        CategoryAdapter adapter = new CategoryAdapter(context, R.layout.item_category, R.drawable.category_selected, categories);

        fragment.getClass();
        fragment.categoryAdapter = adapter;

        ViewDataBinding viewDataBinding = this.fragment.binding;
        KotlinChecks.checkNotNull(viewDataBinding);
        AbsListView absListView = ((SeriesBinding) viewDataBinding).seriesCategoryList;
        CategoryAdapter categoryAdapter = this.fragment.categoryAdapter;
        if (categoryAdapter == null) {
            KotlinChecks.throwUninitializedPropertyAccessException("categoryAdapter");
            throw null;
        }

        absListView.setAdapter(categoryAdapter);
        viewDataBinding = this.fragment.binding;
        KotlinChecks.checkNotNull(viewDataBinding);
        SmartListView smartListView = ((SeriesBinding) viewDataBinding).seriesCategoryList;
        KotlinChecks.checkNotNullExpressionValue("binding.seriesCategoryList", smartListView);

        SmartListView.configure(smartListView, null, null, null, null, null, null, null, 127);
        viewDataBinding = this.fragment.binding;
        KotlinChecks.checkNotNull(viewDataBinding);
        ((SeriesBinding) viewDataBinding).seriesCategoryList.setItemClicked(fragment.getOnCategoryClick());
        viewDataBinding = this.fragment.binding;
        KotlinChecks.checkNotNull(viewDataBinding);

        // A default item is selected only when nothing has been clicked yet (-1), so a fresh
        // emission keeps the user's earlier choice.
        if (((SeriesBinding) viewDataBinding).seriesCategoryList.getClickedPosition() == -1) {
            viewDataBinding = this.fragment.binding;
            KotlinChecks.checkNotNull(viewDataBinding);
            ((SeriesBinding) viewDataBinding).seriesCategoryList.selectItem(3);
        }
        viewDataBinding = this.fragment.binding;
        KotlinChecks.checkNotNull(viewDataBinding);
        ((SeriesBinding) viewDataBinding).seriesCategoryList.applySelection();

        // Finishes synchronously and never suspends.
        return UnitValue.INSTANCE;
    }

}
