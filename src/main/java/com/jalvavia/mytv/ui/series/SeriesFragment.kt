/*
 * Shows series categories and a paged grid of series for the profile stored as JSON under the
 * "portalUrl" preference. onCreateViewExtra decodes that profile into profileId and url, starts
 * collecting categories, empties the activity-scoped series list and wires the grid listeners.
 * Picking a category resets paging and loads its first page, and moving the grid selection near
 * the end requests the following pages, gated by page and requestedAt. Only category ids other
 * than -7 and -8 are paged, through StalkerSeriesVM, while those two ids go to SeriesVM loaders.
 * Key events and back presses lead to navigation.
 */
package com.jalvavia.mytv.ui.series

import android.annotation.SuppressLint
import android.view.View
import android.widget.AdapterView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.fragment.app.activityViewModels
import com.fourk.general.R
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPrefs
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM
import com.jalvavia.mytv.ui.series.viewmodel.StalkerSeriesVM
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.viewmodel.category.CategoryVM
import com.jalvavia.mytv.ui.login.ObserverDispatcher
import lists.CategoryAdapter
import dagger.hilt.android.AndroidEntryPoint
import events.KeyDownEvent
import navigation.FragmentUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import app.series.SeriesCategoryCollector
import category.CategoryItem
import app.textfield.CategoryClickListener
import xb.SeriesAdapter
import lb.SeriesItemClickListener
import java.util.ArrayList
import java.util.LinkedHashMap

@AndroidEntryPoint
class SeriesFragment : Hilt_SeriesFragment(R.layout.fragment_series) {

    /**
     * Page last requested for the current category; reset to 1 on each category click and raised
     * once per further request.
     */
    var page = 1
    /**
     * Adapter count when the last page was requested. A request happens only when the count
     * differs, so a page that adds no series stops paging for that category until a click resets
     * this to 0.
     */
    private var requestedAt = 0
    private val categoryViewModel by viewModels<CategoryVM>()
    /**
     * Activity-scoped, so its series list outlives this view and is shared with other fragments of
     * the activity; hence it is emptied when the view is created.
     */
    val seriesViewModel by activityViewModels<SeriesVM>()
    private val stalkerSeriesViewModel by viewModels<StalkerSeriesVM>()
    lateinit var categoryAdapter: CategoryAdapter
    lateinit var clickedCategory: CategoryItem
    lateinit var seriesAdapter: SeriesAdapter
    /**
     * Assigned at the start of onCreateViewExtra; category collection and every page load read
     * profileId and url, so both must be set first.
     */
    lateinit var profileId: String
    lateinit var url: String


    // View cache using LinkedHashMap
    private val viewCache: MutableMap<Int, Any> = LinkedHashMap()

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    override fun clearCache() {
        viewCache.clear()
    }

    /**
     * Disables this callback before re-dispatching, so the dispatcher skips it and the press
     * reaches the next handler instead of coming back here.
     */
    override fun handleBackPressed(callback: OnBackPressedCallback) {
        super.handleBackPressed(callback)
        callback.isEnabled = false
        activity?.onBackPressed()
    }

    /**
     * Takes the adapter position of the picked category, clears the grid and shared list, resets
     * paging, then loads by category id; each branch decodes the profile afresh from the
     * preference.
     */
    val onClickCategory: (Int) -> Unit = { position: Int ->
        clickedCategory = categoryAdapter.getItem(position)
        stalkerSeriesViewModel.picked = clickedCategory
        binding!!.series = clickedCategory
        // Reset the currently shown series before loading the new category
        seriesViewModel.seriesItems = ArrayList()
        seriesViewModel.seriesLiveData.value = seriesViewModel.seriesItems
        binding!!.seriesGrid.adapter = null
        page = 1
        requestedAt = 0
        if (clickedCategory.id.toString() == "-7") {
            // Ids -7 and -8 go to SeriesVM loaders with no observer added here, and onItemSelected
            // never pages them.
            seriesViewModel.loadFavoriteSeries(
                json.decodeFromString<Profile>(
                    requireContext().sharedPrefs().getString("portalUrl", "")!!
                )
            )
        } else if (clickedCategory.id.toString() == "-8"){
            seriesViewModel.loadHistorySeries(
                json.decodeFromString<Profile>(
                    requireContext().sharedPrefs().getString("portalUrl", "")!!
                )
            )
        }else {
            // Other ids load page 1 through StalkerSeriesVM; each returned LiveData gets its own
            // observer bound to the view lifecycle, so it is removed when the view is destroyed.
            stalkerSeriesViewModel.loadSeries(
                json.decodeFromString<Profile>(
                    requireContext().sharedPrefs().getString("portalUrl", "")!!
                ), url, clickedCategory, page
            )
                .observe(viewLifecycleOwner, SeriesListObserver(this@SeriesFragment, 0))
        }
    }

    @SuppressLint("ResourceType")
    override fun onCreateViewExtra() {
        // If the decoded id or url is null, toString turns it into the text "null".
        profileId = json.decodeFromString<Profile>(
            requireContext().sharedPrefs().getString(
                "portalUrl", ""
            )!!
        ).id.toString()

        url = json.decodeFromString<Profile>(requireContext().sharedPrefs().getString(
            "portalUrl", "")!!).url.toString()

        // The coroutine stays suspended in collect until the flow completes or lifecycleScope is
        // cancelled.
        lifecycleScope.launch { initCategoryList(this@SeriesFragment) }

        lifecycleScope.launch(Dispatchers.Main) {
            // Matches the grid width to its laid-out width; before layout (width 0) it keeps the
            // layout's width.
            val layoutParams = binding!!.seriesGrid.layoutParams
            layoutParams.width = binding!!.seriesGrid.width.takeIf { it > 0 } ?: layoutParams.width
            binding!!.seriesGrid.layoutParams = layoutParams
        }

        // A new screen starts from an empty grid, not the series of a previous visit: they are
        // shown once a category is picked.
        seriesViewModel.seriesItems = ArrayList()
        seriesViewModel.seriesLiveData.value = seriesViewModel.seriesItems
        // Registered after the reset, so the first value this observer receives is the empty list.
        seriesViewModel.seriesLiveData.observe(viewLifecycleOwner, SeriesListObserver(this@SeriesFragment, 1))
        binding!!.seriesGrid.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Load the next page once the selection gets near the end of the list
                if (position > seriesAdapter.count - 11) {
                    if (clickedCategory.id.toString() == "-7" || clickedCategory.id.toString() == "-8") return
                    // One request per page: the next once the last one has added its series.
                    if (seriesAdapter.count == requestedAt) return
                    requestedAt = seriesAdapter.count
                    // With 60 items loaded, the threshold is position 50. Every selection among
                    // the last ten rows, once per loaded page, raises page and requests it.
                    page += 1
                    stalkerSeriesViewModel.loadSeries(
                        json.decodeFromString<Profile>(
                            requireContext().sharedPrefs().getString("portalUrl", "")!!
                        ), url, clickedCategory, page
                    )
                        .observe(viewLifecycleOwner, SeriesListObserver(this@SeriesFragment, 0))
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }
        binding!!.seriesGrid.onItemClickListener = SeriesItemClickListener(2, this@SeriesFragment)
        binding!!.header.searchButton.setOnClickListener(CategoryClickListener(5, this@SeriesFragment))
        seriesViewModel.statusLiveData.observe(viewLifecycleOwner, ObserverDispatcher(3, this@SeriesFragment))
    }

    /**
     * After the base handling, key code 134 follows the action to the TV fragment and 139 the
     * action to the movie fragment; any other code is ignored.
     */
    override fun onKeyDownEvent(event: KeyDownEvent) {
        super.onKeyDownEvent(event)
        when (event.keyCode) {

            134 -> {

                FragmentUtils.navigate(
                    fragment = this@SeriesFragment,
                    destinationId = R.id.action_seriesFragment_to_tvFragment
                )

            }

            139 -> {

                FragmentUtils.navigate(
                    fragment = this@SeriesFragment,
                    destinationId = R.id.action_seriesFragment_to_movieFragment
                )

            }

            else -> {}
        }
    }

    /**
     * Collects SERIES categories for profileId, handing every emission, with the given fragment,
     * to SeriesCategoryCollector.
     */
    private suspend fun initCategoryList(fragment: SeriesFragment) {
        categoryViewModel.getCategories(
            profileId,
            CategoryType.SERIES, false
        ).collect(SeriesCategoryCollector<Any>(fragment))
    }
}
