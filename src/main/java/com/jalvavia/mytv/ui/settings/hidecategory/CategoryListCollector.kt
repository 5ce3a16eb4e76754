/*
 * Handles each category list emitted by the movie category flow and rebuilds the fragment's list
 * view from it. A new EditCategoryAdapter is stored on the fragment and set on the list. The list
 * is set up with the fragment's selection callback and the current profile id, then given the same
 * adapter through setBaseAdapter.
 */
package com.jalvavia.mytv.ui.settings.hidecategory

import com.jalvavia.extension.sharedPref
import com.jalvavia.extension.sharedPrefAccessor
import com.jalvavia.tvmanager.data.Profile
import lists.EditCategoryAdapter
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString

class CategoryListCollector(
    private val fragment: MovieCategoryHideListFragment
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // An emission that is not a List throws ClassCastException here.
        val items = value as List<*>
        fragment.editCategoryAdapter = EditCategoryAdapter(
            fragment.requireContext(),
            items
        )
        val categoryList = fragment.binding!!.categoryList
        categoryList.adapter =
            fragment.editCategoryAdapter
        // The profile is decoded again on every emission from the JSON stored under "portalUrl"; a
        // null from getString throws.
        categoryList.setup(
            onSelect = fragment.onSelectCategory,
            profileId = sharedPrefAccessor.decodeFromString<Profile>(
                sharedPref(fragment.requireContext())
                    .getString("portalUrl", "")!!
            ).id.toString()
        )
        categoryList
            .setBaseAdapter(fragment.editCategoryAdapter)
    }
}
