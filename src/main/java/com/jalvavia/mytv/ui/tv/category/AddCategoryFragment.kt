/*
 * Dialog that adds a local TV category for the current profile. On save, the typed name becomes a
 * CategoryItem tied to the profile decoded from the "portalUrl" preference, and CategoryVM adds
 * it. The activity-wide ChannelVM is then signalled and the dialog closes.
 */
package com.jalvavia.mytv.ui.tv.category

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.fourk.general.R
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPrefs
import com.jalvavia.mytv.ui.tv.viewmodel.ChannelVM
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.viewmodel.category.CategoryVM
import dagger.hilt.android.AndroidEntryPoint
import databinding.AddAddressBinding
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import category.CategoryItem

@AndroidEntryPoint
class AddCategoryFragment : Hilt_AddCategoryFragment<AddAddressBinding>(R.layout.fragment_add_category) {
    private val channelViewModel: ChannelVM by activityViewModels()
    @Suppress("PrivatePropertyName")
    private val categoryViewModel: CategoryVM by viewModels()

    override fun onViewBound() {
        binding.btnSave.setOnClickListener {
            val name = binding.etAddress.text.toString()
            // The !! requires this preference to be present. Its JSON is decoded into a Profile
            // whose id owns the new category.
            val portalUrl = requireContext().sharedPrefs().getString("portalUrl", "")
            val categoryItem = CategoryItem(
                null,
                json.decodeFromString<Profile>(portalUrl!!).id.toString(),
                null,
                name,
                type = CategoryType.TV,
                isLocal = true,
            )
            categoryViewModel.addCategory(
                json.decodeFromString<Profile>(
                    requireContext().sharedPrefs().getString("portalUrl", "")!!
                ),
                categoryItem
            )
            // The refresh signal and dismissal start after addCategory is called; this coroutine
            // does not wait on any result from it.
            lifecycleScope.launch {
                saveCategoryResult()
            }
        }
    }

    /** The TV screen loads its categories again (with the new one) and the dialog closes. */
    private fun saveCategoryResult() {
        // ChannelVM comes from activityViewModels, so any fragment of the same activity that holds
        // it sees this write.
        channelViewModel.channelsChanged.value = Unit
        dismiss()
    }

    companion object {
        /** Saves the typed category, as the save button does. */
        @JvmStatic
        fun saveCategory(fragment: AddCategoryFragment) = fragment.binding.btnSave.performClick()
    }
}
