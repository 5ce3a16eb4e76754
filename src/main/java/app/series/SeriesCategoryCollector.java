/*
 * Collects category lists for the series fragment and rebuilds its category list on each emission.
 * Every value gets a new CategoryAdapter, which is kept on the fragment and attached to the
 * binding's list. The list is then set up, given the fragment's category click handler and
 * refreshed.
 */
package app.series;

import android.content.Context;
import android.widget.AbsListView;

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
        // Any value that is not a List fails here with ClassCastException.
        List categories = (List) obj;
        SeriesFragment fragment = this.fragment;
        // Throws IllegalStateException if the fragment is not attached when a value arrives.
        Context context = fragment.requireContext();
        CategoryAdapter adapter = new CategoryAdapter(context, R.layout.item_category, R.drawable.category_selected, categories);

        fragment.categoryAdapter = adapter;

        SeriesBinding binding = this.fragment.binding;

        AbsListView absListView = binding.categoryList;

        absListView.setAdapter(adapter);

        SmartListView smartListView = binding.categoryList;

        smartListView.setup();
        binding.categoryList.setOnItemClick(this.fragment.getOnClickCategory());
        // With no clicked row (-1), position 2 is selected; a row clicked before this emission
        // keeps its selection.
        if (binding.categoryList.getClickedPosition() == -1) {
            binding.categoryList.setSelection(2);
        }

        // refresh runs after the adapter and selection are in place, so it sees the new
        // categories.
        binding.categoryList.refresh();

        // No suspension happens; Unit is returned immediately.
        return Unit.INSTANCE;
    }
}
