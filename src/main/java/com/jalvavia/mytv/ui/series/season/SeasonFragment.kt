/*
 * Lists the seasons of the selected series and lets the user switch the season being watched.
 * onViewBound collects the selected-series flow. For each emission it first copies seriesHistory
 * from the view model, then reads the seasons, builds a new adapter and shows the current season
 * title as the banner. The click handler compares and edits that seriesHistory, so a click works
 * only after the first emission has set it. A change is saved through the view model on the IO
 * dispatcher, and the dialog is then closed.
 */
package com.jalvavia.mytv.ui.series.season

import seriesdata.Season
import androidx.fragment.app.activityViewModels
import com.jalvavia.extension.asFlow
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import com.fourk.general.R
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM
import com.jalvavia.tvmanager.data.series.SeriesHistory
import dagger.hilt.android.AndroidEntryPoint
import databinding.SeasonListBase
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import xb.SeasonAdapter

@AndroidEntryPoint
class SeasonFragment : Hilt_SeasonFragment(R.layout.fragment_season) {


    private val seriesViewModel by activityViewModels<SeriesVM>()

    lateinit var seasonAdapter: SeasonAdapter
    lateinit var seriesHistory: SeriesHistory

    /**
     * position is the index in the season list, the same index stored in
     * seriesHistory.seasonIndex.
     */
    val seasonItemClick: (Int) -> Unit = { position ->
        val season: Season = seasonAdapter.getItem(position)
        // Picking the season already shown only closes the dialog
        if (position == seriesHistory.seasonIndex) {
            dialog?.onBackPressed()
        } else {
            // The title and the index are both written, so the banner text and the index compared
            // on the next click agree.
            seriesHistory.season = season.title
            seriesHistory.seasonIndex = position

            // Changing season resets progress to its first episode, index 0. A season without
            // episodes leaves no episode name.
            val firstEpisode = seasonAdapter.getItem(position).episodes?.getOrNull(0)
            seriesHistory.episode = firstEpisode?.title
            seriesHistory.episodeIndex = 0

            // With ATOMIC the coroutine cannot be cancelled before it starts running, so the save
            // still begins even though the dialog closes right after.
            lifecycleScope.launch(Dispatchers.IO, CoroutineStart.ATOMIC) {
                seriesViewModel.saveHistory(seriesHistory)
            }
            dialog?.onBackPressed()
        }
    }

    override fun onViewBound() {
        lifecycleScope.launch {
            (
                (seriesViewModel.selectedSeries.asFlow()).map {
                    // This map returns Unit and is used only to refresh seriesHistory before the
                    // seasons are read below.
                    seriesHistory = seriesViewModel.seriesHistory
                }
            ).map {
                // The value from the previous step is discarded; the seasons are read after
                // seriesHistory has been updated for the same emission.
                seriesViewModel.seasons
            }.collect { seasonList ->
                seasonAdapter = SeasonAdapter(
                    requireContext(),
                    R.layout.item_season,
                    seasonList
                )
                (binding!! as SeasonListBase).run {
                    // The banner shows the stored season title, not the item at seasonIndex.
                    bannerText = seriesHistory.season
                    seasons.run {
                        adapter = seasonAdapter
                        // Clicks compare against seriesHistory.seasonIndex to decide between
                        // closing and switching.
                        onItemClick = seasonItemClick
                    }
                }
            }
        }
    }
}
