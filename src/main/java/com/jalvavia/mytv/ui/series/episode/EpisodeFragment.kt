/*
 * Lists the episodes of the season named by the shared series history and records which one the
 * user picks. onViewBound turns the view model's seriesDetail into a flow and skips details with
 * no seasons or whose seasons do not include seriesHistory.seasonIndex. It builds the adapter from
 * that season, then moves the selection to seriesHistory.episodeIndex on every later emission. A
 * click writes the episode id and index into seriesHistory, saves it off the main thread and
 * closes the dialog.
 */
package com.jalvavia.mytv.ui.series.episode

import adapter.EpisodeAdapter
import androidx.fragment.app.activityViewModels
import com.jalvavia.extension.asFlow
import com.fourk.general.R
import com.jalvavia.base.BaseDialogFragment
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM
import com.jalvavia.tvmanager.data.series.SeriesHistory
import databinding.ListBindingBase
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import timber.log.Timber
import seriesdata.SeriesDetailList

class EpisodeFragment: BaseDialogFragment<ListBindingBase>(R.layout.fragment_episode) {

    private lateinit var episodeAdapter: EpisodeAdapter

    // Where the profile is in the series, taken from the series view model when the list shows
    lateinit var seriesHistory : SeriesHistory
    private val seriesViewModel by activityViewModels<SeriesVM>()


    @OptIn(ExperimentalCoroutinesApi::class)
    override fun onViewBound() {
        // Set before the flow starts, because both the season filter below and episodeItemClick
        // read this field.
        seriesHistory = seriesViewModel.seriesHistory
        lifecycleScope.launch {
            seriesViewModel.seriesDetail.asFlow()
                .flatMapConcat { detail ->
                    if (detail.seasons.isEmpty()) emptyFlow<SeriesDetailList>() else flowOf(detail)
                }
                .flatMapConcat { detail ->
                    if (seriesHistory.seasonIndex in detail.seasons.indices) flowOf(detail) else emptyFlow<SeriesDetailList>()
                }
                .flatMapLatest { detail ->
                    if (Timber.treeCount() > 0) { Timber.d(detail.toString()) }
                    // The filter above keeps seasonIndex in range, but a season whose episodes
                    // list is null still throws at the !! here.
                    episodeAdapter = EpisodeAdapter(
                        requireContext(),
                        R.layout.item_episode,
                        detail.seasons[seriesHistory.seasonIndex].episodes!!,
                        0
                    )
                    binding.episodeList.adapter = episodeAdapter
                    binding.episodeList.setup(episodeAdapter, onClick = episodeItemClick)
                    // LiveData.asFlow never completes: a later detail cancels it and builds the
                    // adapter anew; each emission here only reselects seriesHistory.episodeIndex.
                    seriesViewModel.seriesDetail.asFlow()
                }
                .flatMapConcat { flowOf(seriesHistory.episodeIndex) }
                .collect { index ->
                    binding.episodeList.setSelection(index)
                }

        }

    }


    /**
     * index is the clicked row's position, used both to fetch the adapter item and as the stored
     * episode index.
     */
    val episodeItemClick: (Int) -> Unit = { index : Int ->
        seriesHistory.episodeId = episodeAdapter.getItem(index).id
        seriesHistory.episodeIndex = index
        lifecycleScope.launch(Dispatchers.IO, CoroutineStart.ATOMIC) {
            seriesViewModel.saveHistory(seriesHistory)
        }
        dialog?.onBackPressed()
    }
}
