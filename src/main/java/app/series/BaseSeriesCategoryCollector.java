/*
 * Flow collector that rebuilds the series category list on each emitted list of categories. Each
 * emission creates a new CategoryAdapter, stores it on the fragment and binds it to the fragment's
 * category list view. It then sets the list up, wires the fragment's category click handler and
 * refreshes the list.
 */
package app.series;

import android.content.Context;
import android.widget.AbsListView;

import com.fourk.general.R;
import com.jalvavia.customview.smartlistview.SmartListView;
import com.jalvavia.mytv.ui.series.BaseSeriesFragment;

import databinding.SeriesBinding;

import java.util.List;

import kotlin.Unit;

import lists.CategoryAdapter;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class BaseSeriesCategoryCollector<T> implements FlowCollector {
    public final BaseSeriesFragment fragment;

    public BaseSeriesCategoryCollector(BaseSeriesFragment seriesFragment) {
        this.fragment = seriesFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation)
    {
        // The cast throws ClassCastException if the flow emits anything other than a List.
        List categories = (List) obj;
        BaseSeriesFragment fragment = this.fragment;
        // requireContext throws IllegalStateException when the fragment is detached, so emissions
        // must arrive while it is attached.
        Context context =  fragment.requireContext();

        CategoryAdapter adapter = new CategoryAdapter(context, R.layout.item_category, R.drawable.category_selected, categories);

        // Replaces any adapter from an earlier emission.
        fragment.categoryAdapter = adapter;

        SeriesBinding binding = this.fragment.binding;
        AbsListView absListView = binding.categoryList;

        absListView.setAdapter(adapter);
        SmartListView smartListView = binding.categoryList;

        smartListView.setup();
        binding.categoryList.setOnItemClick(fragment.getOnCategoryClick());

        // A clicked position of -1 means no row has been chosen yet, so position 2 is preselected;
        // otherwise the user's earlier choice is left in place.
        if (binding.categoryList.getClickedPosition() == -1) {
            binding.categoryList.setSelection(2);
        }
        binding.categoryList.refresh();

        // Returns Unit directly, so emit completes without suspending.
        return Unit.INSTANCE;
    }

}
