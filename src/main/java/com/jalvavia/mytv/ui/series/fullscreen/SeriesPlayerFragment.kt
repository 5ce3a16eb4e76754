package com.jalvavia.mytv.ui.series.fullscreen

import com.jalvavia.mytv.ui.login.ObserverDispatcher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tc.SmartExoPlayer

/** The series player: plays the episode the profile is at in the selected series. */
@AndroidEntryPoint
class SeriesPlayerFragment : Hilt_SeriesPlayerFragment() {
    @Inject
    lateinit var player: SmartExoPlayer

    override fun onViewBound() {
        smartExoPlayer = player
        super.onViewBound()
        seriesVM.selectedSeries.observe(viewLifecycleOwner, ObserverDispatcher(4, this))
    }
}
