package com.jalvavia.mytv.ui.settings.hidecategory

import android.content.Context
import category.CategoryItem
import com.jalvavia.customview.smartlistview.SmartListView
import lists.EditCategoryAdapter

// CategoryListCollector calls these in the forms it was written in.

/** [SmartListView.setup] with the row-selection callback named onSelected. */
fun SmartListView.setup(onSelected: (Int) -> Unit, profileId: String) =
    setup(onSelect = onSelected, profileId = profileId)

/** The adapter over a flow's list, whose elements are the categories. */
@Suppress("UNCHECKED_CAST")
fun EditCategoryAdapter(context: Context, items: List<*>) =
    EditCategoryAdapter(context, items as List<CategoryItem>)
