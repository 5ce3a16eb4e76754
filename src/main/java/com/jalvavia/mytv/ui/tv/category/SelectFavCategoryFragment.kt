/*
 * Dialog that files the channel passed in its arguments under a category the user picks.
 * Categories for the current profile are read straight from the category DAO in a coroutine and
 * wrapped in a CategoryAdapter. The list is then set up, and its item clicks go to
 * onClickCategory. A click adds the channel to that category through the activity-wide ChannelVM,
 * shows a snackbar on the parent fragment and closes the dialog.
 */
package com.jalvavia.mytv.ui.tv.category

import android.annotation.SuppressLint
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ui.channelops.ChannelOperationSnackbar
import com.fourk.general.R
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPrefs
import com.jalvavia.mytv.ui.tv.ext.ChannelActionType
import com.jalvavia.mytv.ui.tv.viewmodel.ChannelVM
import com.jalvavia.tvmanager.data.Channel
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.viewmodel.category.CategoryVM
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import lists.CategoryAdapter
import category.CategoryItem

@AndroidEntryPoint
class SelectFavCategoryFragment : Hilt_SelectFavCategoryFragment(R.layout.fragment_select_fav_category) {
    @Suppress("PrivatePropertyName")
    private val categoryViewModel: CategoryVM by viewModels()
    private val channelViewModel: ChannelVM by activityViewModels()
    private lateinit var selectedChannel: Channel
    private lateinit var categoryAdapter: CategoryAdapter

    @SuppressLint("ResourceType")
    override fun onViewBound() {
        // Callers must put a Channel under "channel"; otherwise the !! throws.
        selectedChannel = arguments?.getParcelable<Channel>("channel")!!
        lifecycleScope.launch {
            val categories = categoryViewModel.repository.categoryDao.getAllCategories(
                json.decodeFromString<Profile>(
                    requireContext().sharedPrefs().getString("portalUrl", "")!!
                ).id.toString()
            )
            categoryAdapter = CategoryAdapter(
                requireContext(),
                R.layout.item_category,
                R.drawable.category_selected,
                categories
            )

            // The same adapter is given to the list, to the binding and as the list's base
            // adapter.
            binding.tvFavCategoryList.setAdapter(categoryAdapter)

            binding.adapter = categoryAdapter
            binding.tvFavCategoryList.setBaseAdapter(categoryAdapter)

            // The list's setup runs only after a 100 ms pause, and click handling is attached
            // after setup.
            delay(100)
            binding.tvFavCategoryList.setup()
            binding.tvFavCategoryList.onItemClick = onClickCategory
        }
    }

    /**
     * Both lateinit fields read here are assigned before this lambda becomes the click handler, so
     * they are set whenever it runs.
     */
    private val onClickCategory: (Int) -> Unit = { index ->
        val selectedCategory = categoryAdapter.getItem(index) as CategoryItem
        val profile = json.decodeFromString<Profile>(
            requireContext().sharedPrefs().getString("portalUrl", "")!!
        )
        channelViewModel.addChannelToCategory(
            profile, selectedCategory, selectedChannel
        )
        ChannelOperationSnackbar.showChannelOperation(
            requireParentFragment(),
            ChannelActionType.FAV_CHANNEL,
            selectedChannel
        )
        dismiss()
    }
}
