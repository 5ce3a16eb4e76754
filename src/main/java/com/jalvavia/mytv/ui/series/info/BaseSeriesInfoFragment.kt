/*
 * Base for series-info dialogs: binds the series-info layout, exposes the activity-scoped SeriesVM
 * through seriesVM, and holds an optional seriesInfo detail that starts as null until something
 * assigns it.
 */
package com.jalvavia.mytv.ui.series.info

import androidx.fragment.app.activityViewModels
import com.fourk.general.R
import com.jalvavia.base.BaseDialogFragment
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM
import databinding.AbstractSeriesDetailBinding
import seriesdata.SeriesDetailList
import seriesinfo.SeriesInfoVM

abstract class BaseSeriesInfoFragment: BaseDialogFragment<AbstractSeriesDetailBinding>(R.layout.fragment_series_info) {

    private val seriesInfoVM by activityViewModels<SeriesInfoVM>()
    private val seriesViewModel by activityViewModels<SeriesVM>()
    var seriesInfo: SeriesDetailList? = null
    val seriesVM: SeriesVM get() = seriesViewModel
}
