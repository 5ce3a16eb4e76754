/*
 * Lists the TV categories of the current profile so the user can choose which to hide, and asks
 * whether to save or discard when the user backs out. The profile is JSON stored under the
 * "portalUrl" preference. Its id selects the categories that CategoryVM streams into
 * CategoryCollector. Each button and the list's key events pass this fragment to a listener with
 * its own numeric code.
 */
package com.jalvavia.mytv.ui.settings.hidecategory

import android.app.Dialog
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import app.ui.clicks.ActionClickListener
import app.ui.clicks.FragmentClickListener
import com.fourk.general.R
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPreferences
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.viewmodel.category.CategoryVM
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentExitSaveDialogBinding
import databinding.CategoryEditBindingBase
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import app.ui.click.CategoryDialogClickListener
import app.ui.click.CategoryKeyListener as ExitKeyListener
import lists.EditCategoryAdapter
import timber.log.Timber
import app.textfield.CategoryClickListener

@AndroidEntryPoint
class TvCategoryHideListFragment : Hilt_TvCategoryHideListFragment<CategoryEditBindingBase>() {
    lateinit var editCategoryAdapter: EditCategoryAdapter

    @Suppress("PrivatePropertyName")
    val categoryViewModel: CategoryVM by viewModels()

    /**
     * -1 means no category has been chosen yet; onSelectCategory replaces it with the chosen list
     * position.
     */
    private var selectedPosition = -1

    // Remembers the position of the category the user selected
    val onSelectCategory: (Int) -> Unit = { position ->
        if (Timber.treeCount() > 0) {
            Timber.d("Position $position")
        }
        selectedPosition = position
    }

    /**
     * Bundles the dialog with its inflated views so one object can be passed to both button
     * listeners.
     */
    data class ExitSaveDialog(
        val binding: FragmentExitSaveDialogBinding,
        val dialog: Dialog
    )

    override fun handleBackPressed(callback: OnBackPressedCallback) {
        super.handleBackPressed(callback)

        // Initialize dialog components
        val dialog = Dialog(requireContext(), R.style.DialogTheme)
        val binding = FragmentExitSaveDialogBinding.inflate(
            LayoutInflater.from(requireContext())
        )
        val exitSaveDialog = ExitSaveDialog(binding, dialog)

        // Configure dialog window
        dialog.window?.setWindowAnimations(R.style.DialogAnimation)
        dialog.setContentView(binding.root)
        /**
         * Keeps the soft keyboard hidden when the dialog window opens.
         */
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        // Setup dialog buttons
        binding.saveButton.setOnClickListener(
            CategoryDialogClickListener(
                this,
                callback,
                exitSaveDialog,
                1
            )
        )
        /**
         * The save listener above also receives the back-press callback, but the discard listener
         * gets only the dialog bundle.
         */
        binding.discardButton.setOnClickListener(ActionClickListener(12, exitSaveDialog))

        dialog.show()
    }

    override fun onCreateViewExtra() {
        // Collection runs in the fragment's lifecycleScope, so it stops when that scope is
        // cancelled. The !! requires the "portalUrl" preference to be present.
        lifecycleScope.launch {
            categoryViewModel.getCategories(
                json.decodeFromString<Profile>(
                    requireContext().sharedPreferences.getString("portalUrl", "")!!
                ).id.toString(),
                CategoryType.TV,
                true
            ).collect(CategoryCollector(this@TvCategoryHideListFragment))
        }

        binding.categoryList.setOnKeyListener(ExitKeyListener(this, 1))
        binding.unselectAllButton.setOnClickListener(ActionClickListener(11, this))
        binding.selectAllButton.setOnClickListener(FragmentClickListener(9, this))
        binding.saveButton.setOnClickListener(CategoryClickListener(10, this))
    }
}
