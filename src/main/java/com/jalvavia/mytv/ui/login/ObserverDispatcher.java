/*
 * Turns observed values into UI updates for several fragments. Kind 0 fills the login profile list
 * or grid. Kind 1 fills the movie grid. Kinds 2 and 3 refresh the category list when a certain
 * category is open. Any other kind forwards a Series to the series player's view model. Each
 * branch casts target and value to the types it expects, so the kind chosen at construction must
 * match both the fragment and the data observed; otherwise the first emission throws
 * ClassCastException.
 */
package com.jalvavia.mytv.ui.login;

import android.content.Context;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvavia.mytv.ui.movie.BaseMovieFragment;
import com.jalvavia.mytv.ui.movie.MovieFragment;
import com.jalvavia.mytv.ui.series.SeriesFragment;
import com.jalvavia.mytv.ui.series.player.BaseSeriesPlayerFragment;
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM;
import com.jalvavia.tvmanager.data.series.Series;

import adapter.HorizontalProfileAdapter;
import adapter.ProfileAdapter;

import databinding.SettingsBinding;

import java.util.List;

import adapter.BaseListAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.util.AppUtils;

// Observer shared by several fragments; kind selects which fragment it serves.
public final class ObserverDispatcher implements Observer<Object> {
    public final int kind;
    public final Fragment target;

    public ObserverDispatcher(int kind, Fragment target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Each case returns at its end, so exactly one branch runs per emission.
        switch (this.kind) {
            case 0: {
                BaseLoginFragment fragment = (BaseLoginFragment) target;
                List profiles = (List) value;
                int ordinal = fragment.getListViewType().ordinal();
                // Ordinal 0 takes the horizontal RecyclerView path in the else branch and ordinal
                // 1 takes the grid; any other ordinal leaves both views untouched.
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        SettingsBinding listBinding = fragment.binding;
                        RecyclerView profileList = listBinding.profileList;
                        AppUtils.hide(profileList);
                        Context context = fragment.requireContext();
                        // Each emission builds a new ProfileAdapter over the whole list, replacing
                        // the previous one instead of updating it.
                        fragment.profileAdapter = new ProfileAdapter(context, profiles);
                        SettingsBinding gridBinding = fragment.binding;
                        GridView profileGrid = gridBinding.profileGrid;
                        ProfileAdapter profileAdapter = fragment.profileAdapter;
                        if (profileAdapter != null) {
                            profileGrid.setAdapter(profileAdapter);
                            SettingsBinding clickBinding = fragment.binding;
                            clickBinding.profileGrid.setOnItemClickListener(new login.GridItemClickListener(0, fragment));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("profileAdapter");
                            throw null;
                        }
                    }
                } else {
                    SettingsBinding gridBinding = fragment.binding;
                    GridView profileGrid = gridBinding.profileGrid;
                    AppUtils.hide(profileGrid);
                    // Likewise, each emission creates a fresh HorizontalProfileAdapter, stores it
                    // in horizontalProfileAdapter and sets it on profileList before the items are set.
                    HorizontalProfileAdapter horizontalAdapter = new HorizontalProfileAdapter();
                    // Clicking a horizontal item hands that item to fragment.selectProfile.
                    horizontalAdapter.clickListener = (item, view) -> fragment.selectProfile(item);
                    fragment.horizontalProfileAdapter = horizontalAdapter;
                    SettingsBinding listBinding = fragment.binding;
                    RecyclerView recyclerView = listBinding.profileList;
                    HorizontalProfileAdapter adapter = fragment.horizontalProfileAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("horizontalProfileAdapter");
                        throw null;
                    }
                    recyclerView.setAdapter(adapter);
                    // horizontalProfileAdapter was just assigned above, so the throwing branch only matters if
                    // it is cleared in between.
                    BaseListAdapter listAdapter = fragment.horizontalProfileAdapter;
                    if (listAdapter != null) {
                        listAdapter.setItems(profiles);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("horizontalProfileAdapter");
                        throw null;
                    }
                }
                return;
            }
            case 1: {
                BaseMovieFragment fragment = (BaseMovieFragment) target;
                List movies = (List) value;
                // With no adapter yet and a non-empty list, the adapter is created and set, and
                // the method returns; an empty list falls through to the next checks.
                if ((fragment.movieAdapter) == null) {
                    if (!movies.isEmpty()) {
                        fragment.binding.seriesGrid.setAdapter(fragment.movieAdapter = new com.jalvavia.mytv.ui.movie.MovieAdapter(fragment.requireContext(), movies));
                        return;
                    }
                }
                // This covers a movieAdapter that exists while the grid holds none; a new adapter
                // then replaces it. Example: adapter set, grid adapter null, 12 movies gives a
                // fresh MovieAdapter on the grid.
                android.widget.ListAdapter adapter = fragment.binding.seriesGrid.getAdapter();
                if (adapter == null) {
                    if (!movies.isEmpty()) {
                        fragment.binding.seriesGrid.setAdapter(fragment.movieAdapter = new com.jalvavia.mytv.ui.movie.MovieAdapter(fragment.requireContext(), movies));
                        return;
                    }
                }
                // When both adapters exist, a non-empty list only triggers notifyDataSetChanged;
                // the new list is not passed to the adapter here, and an empty list changes
                // nothing.
                if (!movies.isEmpty()) {
                    fragment.getMovieAdapter().notifyDataSetChanged();
                    return;
                }
                return;
            }
            case 2: {
                MovieFragment fragment = (MovieFragment) target;
                Boolean changed = (Boolean) value;
                // The Boolean value is not used; the only trigger is an open category whose id
                // equals "-5".
                if (fragment.clickedCategory != null
                        && Intrinsics.areEqual(fragment.getClickedCategory().id, "-5")) {
                    fragment.binding.categoryList.refresh();
                    return;
                }
                return;
            }
            case 3: {
                SeriesFragment fragment = (SeriesFragment) target;
                Boolean changed = (Boolean) value;
                if (fragment.clickedCategory != null) {
                    // Same pattern as case 2, but for series screens and the category id "-8".
                    if (Intrinsics.areEqual(fragment.getClickedCategory().id, "-8")) {
                        fragment.binding.categoryList.refresh();
                        return;
                    }
                }
                return;
            }
            default: {
                // Every kind above 3, and every negative kind, lands here.
                BaseSeriesPlayerFragment fragment = (BaseSeriesPlayerFragment) target;
                Series series = (Series) value;
                SeriesVM seriesVM = fragment.getSeriesVM();
                // A null series throws in the parameter check of updatePlayingSeries.
                seriesVM.updatePlayingSeries(series);
                return;
            }
        }
    }
}
