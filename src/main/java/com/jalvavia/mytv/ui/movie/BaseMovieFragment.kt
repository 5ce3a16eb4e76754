package com.jalvavia.mytv.ui.movie

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import category.CategoryItem
import com.fourk.general.R
import com.jalvavia.base.BaseFragment
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPrefs
import com.jalvavia.mytv.ui.movie.viewmodel.MovieVM
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.viewmodel.category.CategoryVM
import databinding.SeriesGridBase
import events.KeyDownEvent
import kotlinx.coroutines.launch
import lists.CategoryAdapter
import navigation.navigate

/**
 * The movie screen: the profile's movie categories in a list, the picked category's movies in a
 * poster grid. The screen says what a category, a movie and the grid's selection do and where the
 * TV and series keys lead.
 */
abstract class BaseMovieFragment : BaseFragment<SeriesGridBase>(R.layout.fragment_movie) {

    companion object {
        /** The first portal category (after favourites and history), picked when nothing was. */
        @JvmField
        val defaultCategoryIndex = 2
    }

    protected val movieViewModel: MovieVM by activityViewModels()
    private val categoryViewModel: CategoryVM by viewModels()
    lateinit var categoryAdapter: CategoryAdapter
    lateinit var movieAdapter: MovieAdapter
    lateinit var clickedCategory: CategoryItem
    lateinit var url: String

    abstract fun getCategoryClickListener(): (Int) -> Unit
    abstract fun getMovieClickListener(): (ViewGroup, View, Int, Long) -> Unit
    abstract fun getScrollListener(): AdapterView.OnItemSelectedListener
    abstract fun getTvActionId(): Int
    abstract fun getSeriesActionId(): Int

    override fun onCreateViewExtra() {
        val profile = json.decodeFromString(Profile.serializer(), requireContext().sharedPrefs().getString("portalUrl", "")!!)
        url = profile.url.toString()
        movieAdapter = MovieAdapter(requireContext(), ArrayList())
        binding!!.seriesGrid.adapter = movieAdapter
        binding!!.seriesGrid.onItemSelectedListener = getScrollListener()
        binding!!.seriesGrid.setOnItemClickListener { parent, view, position, id -> getMovieClickListener()(parent, view, position, id) }
        lifecycleScope.launch {
            categoryViewModel.getCategories(profile.id.toString(), CategoryType.MOVIE, false).collect { categories ->
                categoryAdapter = CategoryAdapter(requireContext(), R.layout.item_category, R.drawable.category_selected, categories)
                binding!!.categoryList.setup(categoryAdapter, onClick = getCategoryClickListener())
                if (binding!!.categoryList.clickedPosition == -1) binding!!.categoryList.setSelection(defaultCategoryIndex)
                binding!!.categoryList.refresh()
            }
        }
    }

    /** Back leaves the screen: the callback is disabled, then the press goes on to the activity. */
    override fun handleBackPressed(callback: OnBackPressedCallback) {
        callback.isEnabled = false
        activity?.onBackPressed()
    }

    /** F4 leads to the TV screen, F9 to the series screen, the search key to the movie search. */
    override fun onKeyDownEvent(event: KeyDownEvent) {
        when (event.keyCode) {
            KeyEvent.KEYCODE_SEARCH -> navigate(R.id.action_movieFragment_to_movieSearchFragment)
            134 -> navigate(getTvActionId())
            139 -> navigate(getSeriesActionId())
        }
    }
}
