package app.series;

import android.content.Context;
import android.widget.AbsListView;

import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;
import com.jalvavia.customview.smartlistview.SmartListView;
import com.jalvavia.mytv.ui.series.SeriesFragment;

import databinding.SeriesBinding;

import java.util.List;

import lang.UnitValue;

import lists.CategoryAdapter;

import checks.KotlinChecks;

import coroutine.Resumable;

import flow.ValueCollector;

public final class SeriesCategoryCollector<T> implements ValueCollector {

    public final SeriesFragment fragment;

    public SeriesCategoryCollector(SeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object obj, Resumable continuation)
    {
        List categories = (List) obj;
        SeriesFragment fragment = this.fragment;
        Context context = fragment.V();
        CategoryAdapter categoryAdapter = new CategoryAdapter(context, R.layout.item_category, R.drawable.category_selected, categories);

        fragment.getClass();
        fragment.categoryAdapter = categoryAdapter;

        ViewDataBinding vBinding = this.fragment.binding;
        KotlinChecks.checkNotNull(vBinding);

        AbsListView absListView = ((SeriesBinding) vBinding).seriesCategoryList;
        CategoryAdapter categoryAdapter2 = this.fragment.categoryAdapter;
        if (categoryAdapter2 == null) {
            KotlinChecks.throwUninitializedPropertyAccessException("categoryAdapter");
            throw null;
        }

        absListView.setAdapter(categoryAdapter2);
        vBinding = this.fragment.binding;
        KotlinChecks.checkNotNull(vBinding);

        SmartListView smartListView = ((SeriesBinding) vBinding).seriesCategoryList;
        KotlinChecks.checkNotNullExpressionValue("binding.seriesCategoryList", smartListView);

        SmartListView.configure(smartListView, null, null, null, null, null, null, null, 127);
        vBinding = this.fragment.binding;
        KotlinChecks.checkNotNull(vBinding);
        ((SeriesBinding) vBinding).seriesCategoryList.setItemClicked(this.fragment.onCategoryClick);
        vBinding = this.fragment.binding;
        KotlinChecks.checkNotNull(vBinding);
        // The default item is selected only while the clicked position is -1, so a re-emission
        // keeps the user's choice.
        if (((SeriesBinding) vBinding).seriesCategoryList.getClickedPosition() == -1) {
            vBinding = this.fragment.binding;
            KotlinChecks.checkNotNull(vBinding);

            ((SeriesBinding) vBinding).seriesCategoryList.selectItem(2);
        }

        vBinding = this.fragment.binding;
        KotlinChecks.checkNotNull(vBinding);
        ((SeriesBinding) vBinding).seriesCategoryList.applySelection();

        // Completes synchronously without suspending.
        return UnitValue.INSTANCE;
    }
}
