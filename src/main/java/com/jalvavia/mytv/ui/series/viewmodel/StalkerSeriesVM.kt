package com.jalvavia.mytv.ui.series.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.AppUtils
import category.CategoryItem
import com.jalvavia.stalker.api.StalkerClient
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.series.Series
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/** The series lists of a Stalker portal, page by page. */
class StalkerSeriesVM @Inject constructor(private val client: StalkerClient) : ViewModel() {

    /** The category picked in the browser: only its pages reach the grid. */
    var picked: CategoryItem? = null

    /** Page [page] (from 1) of the category's series (an empty list when there is none), given only while the category is [picked]. */
    fun loadSeries(profile: Profile, url: String, category: CategoryItem, page: Int): LiveData<List<Series>> {
        val result = MutableLiveData<List<Series>>()
        viewModelScope.launch {
            val series = withContext(Dispatchers.IO) {
                runCatching {
                    AppUtils.toSeriesList(profile.id.toString(), client.series(profile.copy(url = url), category.id ?: "", page).data)
                }.onFailure(Timber::e).getOrDefault(emptyList())
            }
            if (category == picked) result.value = series
        }
        return result
    }
}
