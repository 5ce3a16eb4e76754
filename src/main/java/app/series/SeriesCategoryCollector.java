package app.series;

import android.content.Context;
import android.widget.AbsListView;

import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;
import com.jalvavia.customview.smartlistview.SmartListView;
import com.jalvavia.mytv.ui.series.SeriesFragment;

import databinding.SeriesBinding;

import java.util.List;

import kotlin.Unit;

import lists.CategoryAdapter;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class SeriesCategoryCollector<T> implements FlowCollector {

    public final SeriesFragment fragment;

    public SeriesCategoryCollector(SeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation)
    {
        List categories = (List) obj;
        SeriesFragment fragment = this.fragment;
        Context context = fragment.requireContext();
        CategoryAdapter adapter = new CategoryAdapter(context, R.layout.item_category, R.drawable.category_selected, categories);

        fragment.categoryAdapter = adapter;

        ViewDataBinding vBinding = this.fragment.binding;

        AbsListView absListView = ((SeriesBinding) vBinding).categoryList;

        absListView.setAdapter(adapter);
        vBinding = this.fragment.binding;

        SmartListView smartListView = ((SeriesBinding) vBinding).categoryList;

        smartListView.setup();
        vBinding = this.fragment.binding;
        ((SeriesBinding) vBinding).categoryList.setOnItemClick(this.fragment.getOnClickCategory());
        vBinding = this.fragment.binding;
        // The default item is selected only while the clicked position is -1, so a re-emission
        // keeps the user's choice.
        if (((SeriesBinding) vBinding).categoryList.getClickedPosition() == -1) {
            vBinding = this.fragment.binding;

            ((SeriesBinding) vBinding).categoryList.setSelection(2);
        }

        vBinding = this.fragment.binding;
        ((SeriesBinding) vBinding).categoryList.refresh();

        // Completes synchronously without suspending.
        return Unit.INSTANCE;
    }
}
