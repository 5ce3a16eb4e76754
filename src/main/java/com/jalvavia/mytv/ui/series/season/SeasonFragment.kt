package com.jalvavia.mytv.ui.series.season

import seriesdata.Season as SeasonItem
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asFlow
import bf.b0_2
import com.fourk.general.R
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM
import com.jalvavia.tvmanager.data.series.SeriesHistory
import dagger.hilt.android.AndroidEntryPoint
import databinding.SeasonBinding
import g6.b_2
import kotlinx.coroutines.launch
import xb.SeasonAdapter

@AndroidEntryPoint
class SeasonFragment : Hilt_SeasonFragment(R.layout.fragment_season) {


    private val seriesViewModel by activityViewModels<SeriesVM>()

    lateinit var seasonAdapter: SeasonAdapter
    lateinit var seriesHistory: SeriesHistory

    /**
     * position is the index in the season list, the same index stored in
     * seriesHistory.seasonNumber.
     */
    val seasonItemClick: (Int) -> Unit = { position ->
        val season: SeasonItem = seasonAdapter.getItem(position)
        // Picking the season already shown only closes the dialog
        if (position == seriesHistory.seasonNumber) {
            dpadSheetDialog?.onBackPressed()
        } else {
            seriesHistory.season = season.name
            seriesHistory.seasonNumber = position

            // Changing season resets progress to its first episode, index 0. A season with a null
            // episode list throws here, and one with an empty list throws at get(0).
            val firstEpisode = seasonAdapter.getItem(position).episodes?.get(0)
            seriesHistory.episode = firstEpisode!!.name
            seriesHistory.episodeNumber = 0

            // The dialog closes without waiting for this save to finish.
            fragmentScope.launch(b0_2.b) {
                seriesViewModel.updateSeriesHistory(seriesHistory)
            }
            dpadSheetDialog?.onBackPressed()
        }
    }

    override fun onViewCreatedExtra() {
        fragmentScope.launch {
            b_2.K(
                b_2.K(seriesViewModel.series.asFlow()) {
                    seriesHistory = seriesViewModel.seriesHistory
                }
            ) {
                seriesViewModel.seasons
            }.collect { seasonList ->
                seasonAdapter = SeasonAdapter(
                    requireContext(),
                    R.layout.item_season_name,
                    seasonList
                )
                (binding!! as SeasonBinding).run {
                    // This reads seriesHistory, which the step above must have assigned; a
                    // lateinit read before that throws.
                    bannerText = seriesHistory.season
                    seasons.run {
                        adapter = seasonAdapter
                        // Clicks compare against seriesHistory.seasonNumber to decide between
                        // closing and switching.
                        onItemClick = seasonItemClick
                    }
                }
            }
        }
    }
}
