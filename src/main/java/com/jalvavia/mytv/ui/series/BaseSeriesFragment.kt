package com.jalvavia.mytv.ui.series

import com.fourk.general.R
import com.jalvavia.base.BaseFragment
import databinding.SeriesBinding
import lists.CategoryAdapter
import xb.SeriesAdapter

/**
 * Base of the series screens: the category list's and the grid's adapters, what a category click
 * does, and focused, whether the screen's list has the focus (SmartListFocusListener, kind 2).
 */
abstract class BaseSeriesFragment : BaseFragment<SeriesBinding>(R.layout.fragment_series) {
    @JvmField
    var focused = false

    @JvmField
    var categoryAdapter: CategoryAdapter? = null

    @JvmField
    var seriesAdapter: SeriesAdapter? = null

    abstract fun getOnCategoryClick(): (Int) -> Unit
}
