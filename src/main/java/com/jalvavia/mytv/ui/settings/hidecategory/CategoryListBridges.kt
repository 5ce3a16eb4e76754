package com.jalvavia.mytv.ui.settings.hidecategory

import android.content.Context
import category.CategoryItem
import lists.EditCategoryAdapter

/** The adapter over a flow's list, whose elements are the categories. */
@Suppress("UNCHECKED_CAST")
fun EditCategoryAdapter(context: Context, items: List<*>) =
    EditCategoryAdapter(context, items as List<CategoryItem>)
