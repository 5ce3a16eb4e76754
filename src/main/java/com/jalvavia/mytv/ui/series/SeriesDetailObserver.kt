package com.jalvavia.mytv.ui.series

import androidx.lifecycle.Observer
import com.jalvavia.mytv.ui.movie.MoviePlaybackObserver
import com.jalvavia.tvmanager.data.series.Series

/** Shows the picked series on the info screen and asks the portal for its seasons and episodes. */
class SeriesDetailObserver(private val fragment: SeriesInfoFragment) : Observer<Series> {
    override fun onChanged(series: Series) {
        fragment.binding.setSeries(series)
        fragment.seriesVM.getSeriesDetail(series)
            .observe(fragment.viewLifecycleOwner, MoviePlaybackObserver(fragment, series, 1))
    }
}

/** Once the seasons are known: where the profile is in the series (its history, or the first episode). */
suspend fun loadSeriesInfo(fragment: SeriesInfoFragment, series: Series) {
    fragment.seriesVM.loadHistory(series)
}
