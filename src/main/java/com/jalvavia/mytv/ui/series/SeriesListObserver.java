/*
 * Receives each value a LiveData passes to this androidx Observer and pushes it into a series
 * screen, with the int type choosing what happens. Type 0 forwards the list to the
 * SeriesFragment's view model. Type 1 fills a SeriesFragment's grid, and every other value fills a
 * BaseSeriesFragment's grid. In the grid cases the first non-empty list builds a SeriesAdapter,
 * stores it on the fragment and attaches it to seriesGrid, and later non-empty lists reach the
 * adapter that is already there. The observer keeps no state beyond the fragment and type it was
 * built with.
 */
package com.jalvavia.mytv.ui.series;

import android.widget.GridView;

import androidx.lifecycle.Observer;

import com.fourk.general.R;
import com.jalvavia.base.BaseFragment;
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM;

import databinding.SeriesBinding;

import java.util.List;

import xb.SeriesAdapter;

public final class SeriesListObserver implements Observer {
    /**
     * Picks the branch in onChanged. Values 0 and 1 cast fragment to SeriesFragment and any other
     * value casts it to BaseSeriesFragment, so a mismatched pair fails with ClassCastException on
     * the first emission.
     */
    public final int type;
    public final BaseFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0: {
                SeriesFragment seriesFragment = (SeriesFragment) this.fragment;
                List list = (List) obj;
                SeriesVM seriesViewModel = seriesFragment.getSeriesViewModel();
                // A null emission fails the parameter check, so the view model only ever receives
                // a non-null list.
                seriesViewModel.setSeriesList(list);
                return;
            }
            case 1: {
                SeriesFragment seriesFragment = (SeriesFragment) this.fragment;
                List list = (List) obj;
                // An adapter is built only when none is stored yet and there is something to show.
                // An empty first list leaves both the field and the grid untouched.
                if (seriesFragment.seriesAdapter == null) {
                    if (!list.isEmpty()) {
                        // The adapter is built from this emission's list; later ones are handed to it below.
                        SeriesAdapter newAdapter = new SeriesAdapter(seriesFragment.requireContext(), R.layout.item_series, list, 1);
                        seriesFragment.seriesAdapter = newAdapter;
                        SeriesBinding seriesBinding = seriesFragment.binding;
                        seriesBinding.seriesGrid.setAdapter(seriesFragment.getSeriesAdapter());
                        seriesFragment.getSeriesAdapter().notifyDataSetChanged();
                        // The grid is laid out again now that it has its adapter.
                        seriesFragment.binding.seriesGrid.requestLayout();
                        return;
                    }
                }
                // This handles a stored adapter with no adapter on the grid. A non-empty list then
                // builds a new adapter and overwrites the stored field rather than reattaching the
                // old instance.
                SeriesBinding currentBinding = seriesFragment.binding;
                if (currentBinding.seriesGrid.getAdapter() == null) {
                    if (!list.isEmpty()) {
                        SeriesAdapter newAdapter = new SeriesAdapter(seriesFragment.requireContext(), R.layout.item_series, list, 1);
                        seriesFragment.seriesAdapter = newAdapter;
                        SeriesBinding seriesBinding = seriesFragment.binding;
                        seriesBinding.seriesGrid.setAdapter(seriesFragment.getSeriesAdapter());
                        seriesFragment.getSeriesAdapter().notifyDataSetChanged();
                        seriesFragment.binding.seriesGrid.requestLayout();
                        return;
                    }
                }
                // The adapter is already attached, so it is handed this list. An empty list changes
                // nothing, and the grid keeps its previous items.
                if (!list.isEmpty()) {
                    // A non-empty list that reaches this call has skipped the first block, which
                    // always returns for a non-empty list with no stored adapter, so seriesAdapter
                    // is non-null here.
                    seriesFragment.getSeriesAdapter().setItems(list);
                    return;
                }
                return;
            }
            // Same flow as type 1, for BaseSeriesFragment.
            default: {
                BaseSeriesFragment baseSeriesFragment = (BaseSeriesFragment) this.fragment;
                List list = (List) obj;
                // As in type 1, a non-empty list with no stored adapter always returns from this
                // block, so any later step that sees a non-empty list finds seriesAdapter already
                // set.
                if (baseSeriesFragment.seriesAdapter == null) {
                    if (!list.isEmpty()) {
                        SeriesAdapter newAdapter = new SeriesAdapter(baseSeriesFragment.requireContext(), R.layout.item_series, list, 1);
                        baseSeriesFragment.seriesAdapter = newAdapter;
                        SeriesBinding seriesBinding = baseSeriesFragment.binding;
                        GridView gridView = seriesBinding.seriesGrid;
                        gridView.setAdapter(newAdapter);
                        newAdapter.notifyDataSetChanged();
                        baseSeriesFragment.binding.seriesGrid.requestLayout();
                        return;
                    }
                }
                SeriesBinding currentBinding = baseSeriesFragment.binding;
                if (currentBinding.seriesGrid.getAdapter() == null) {
                    if (!list.isEmpty()) {
                        SeriesAdapter newAdapter = new SeriesAdapter(baseSeriesFragment.requireContext(), R.layout.item_series, list, 1);
                        baseSeriesFragment.seriesAdapter = newAdapter;
                        SeriesBinding seriesBinding = baseSeriesFragment.binding;
                        GridView gridView = seriesBinding.seriesGrid;
                        gridView.setAdapter(newAdapter);
                        newAdapter.notifyDataSetChanged();
                        baseSeriesFragment.binding.seriesGrid.requestLayout();
                        return;
                    }
                }
                if (!list.isEmpty()) {
                    SeriesAdapter adapter = baseSeriesFragment.seriesAdapter;
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
        }
    }

    public SeriesListObserver(BaseFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
