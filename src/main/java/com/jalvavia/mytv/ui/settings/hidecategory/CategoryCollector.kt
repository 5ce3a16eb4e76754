package com.jalvavia.mytv.ui.settings.hidecategory

import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPrefs
import com.jalvavia.tvmanager.data.Profile
import kotlinx.coroutines.flow.FlowCollector
import lists.EditCategoryAdapter

/**
 * Puts each list of TV categories the flow emits into the TV hide list: a new adapter, and the
 * list set up for the stored profile, as CategoryListCollector does for movies.
 */
class CategoryCollector(
    private val fragment: TvCategoryHideListFragment
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        fragment.editCategoryAdapter = EditCategoryAdapter(fragment.requireContext(), value as List<*>)
        val categoryList = fragment.binding!!.categoryList
        categoryList.adapter = fragment.editCategoryAdapter
        categoryList.setup(
            onSelect = fragment.onSelectCategory,
            profileId = json.decodeFromString(
                Profile.serializer(),
                fragment.requireContext().sharedPrefs().getString("portalUrl", "")!!
            ).id.toString()
        )
        categoryList.setBaseAdapter(fragment.editCategoryAdapter)
    }
}
