/*
 * Each call builds a fresh Loading result from the series-categories-downloading string, which is
 * looked up through the given view model.
 */
package com.jalvavia.mytv.ui.loading.viewmodel

import com.fourk.general.R
import result.LoadingResult

class SeriesCategoryDownloadingMessage(val viewModel: BaseLoadingViewModel<*, *, *, *, *, *>) :
    () -> LoadingResult.Loading {
    override fun invoke() =
        LoadingResult.Loading(viewModel.getString(R.string.loading_series_categories_downloading))
}
