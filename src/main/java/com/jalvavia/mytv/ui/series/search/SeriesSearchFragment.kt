/*
 * Shows a grid of series matching text typed into a search field. onViewBound decodes the stored
 * profile and starts with an empty grid. It then attaches a text watcher that cancels any running
 * search and clears the grid for short queries. Otherwise the watcher launches a coroutine whose
 * search result replaces the grid. Every grid change goes through updateSeries, which builds a new
 * adapter instead of changing the old one's list.
 */
package com.jalvavia.mytv.ui.series.search

import androidx.fragment.app.activityViewModels
import com.fourk.general.R
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPrefs
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM
import com.jalvavia.mytv.ui.series.viewmodel.StalkerSeriesVM
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.series.Series
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSeriesSearchBinding
import fb.SearchTextWatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import lb.SeriesItemClickListener
import xb.SeriesAdapter

@AndroidEntryPoint
class SeriesSearchFragment :
    Hilt_SeriesSearchFragment(R.layout.fragment_series_search) {

    private val seriesViewModel by activityViewModels<SeriesVM>()
    private val stalkerSeriesViewModel by activityViewModels<StalkerSeriesVM>()

    lateinit var seriesAdapter: SeriesAdapter
    lateinit var profile: Profile
    private var searchJob: Job? = null

    override fun onViewBound() {
        // The profile is kept as JSON under the "portalUrl" key; the non-null assertion below
        // throws if getString returns null.
        val profileJson = requireContext().sharedPrefs().getString("portalUrl", "")
        profile = json.decodeFromString(profileJson!!)
        // Installs an empty adapter first, so the grid has an adapter before any query is typed.
        updateSeries(ArrayList())
        (binding!! as FragmentSeriesSearchBinding).searchField.addTextChangedListener(
            SearchTextWatcher(
                lifecycle
            ) { query ->
                // A newer query replaces a search still under way, so its late result is not shown.
                searchJob?.cancel()
                // A search starts only from three characters on
                if (query == null || query.length < 3) {
                    // For example, "ab" clears the grid and "abc" triggers a search.
                    updateSeries(ArrayList())
                    return@SearchTextWatcher
                }
                // Each qualifying change starts its own search, and its result replaces the grid.
                searchJob = lifecycleScope.launch {
                    updateSeries(seriesViewModel.search(query))
                }
            }
        )
        (binding!! as FragmentSeriesSearchBinding).seriesGrid.setOnItemClickListener(
            SeriesItemClickListener(3, this)
        )
    }

    fun updateSeries(filteredList: List<Series>) {
        // A fresh adapter on every call, so seriesAdapter always refers to the one currently on
        // the grid.
        seriesAdapter = SeriesAdapter(
            requireContext(),
            R.layout.item_series,
            filteredList,
            1
        )
        (binding!! as FragmentSeriesSearchBinding).seriesGrid.adapter = seriesAdapter
        seriesAdapter.notifyDataSetChanged()
    }

}
