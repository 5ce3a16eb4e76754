/*
 * A function object whose every call returns a Loading result holding the
 * movie-categories-downloaded string, looked up through the view model.
 */
package com.jalvavia.mytv.ui.loading.viewmodel

import com.fourk.general.R
import result.LoadingResult

class MovieCategoryDownloadedAltMessage(val viewModel: BaseLoadingViewModel<*, *, *, *, *, *>) :
    () -> LoadingResult.Loading {
    override fun invoke() =
        LoadingResult.Loading(viewModel.getString(R.string.loading_movie_categories_downloaded))
}
