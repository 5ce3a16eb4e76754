/*
 * Fills the series hide list from the category view model's flow and wires its buttons. Pressing
 * back shows a dialog whose save and discard buttons get their own listeners, each carrying the
 * dialog. Each emission of the flow replaces the adapter and sets the list up again for the stored
 * profile's id, which is read once from shared preferences.
 */
package com.jalvavia.mytv.ui.settings.hidecategory

import android.app.Dialog
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import app.textfield.CategoryClickListener
import app.ui.click.CategoryKeyListener
import app.ui.click.SeriesDialogClickListener
import app.ui.clicks.ActionClickListener
import com.fourk.general.R
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPrefs
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.viewmodel.category.CategoryVM
import dagger.hilt.android.AndroidEntryPoint
import databinding.ButtonsBindingBase
import databinding.SeriesCategoryHideBinding
import kotlinx.coroutines.launch
import lists.EditCategoryAdapter
import app.ui.clicks2.ActionClickListener as SelectClickListener

/**
 * The series hide list, opened by the settings screen's third tab: every series category of the
 * stored profile with a switch, select all, unselect all and save; back asks to save or discard.
 */
@AndroidEntryPoint
class SeriesCategoryHideListFragment : Hilt_SeriesCategoryHideListFragment<SeriesCategoryHideBinding>() {
    /** The save-or-discard dialog with its buttons, for the save button's listener. */
    data class ExitSaveDialog(val binding: ButtonsBindingBase, val dialog: Dialog)

    /** The same dialog, for the discard button's listener. */
    data class ExitDialog(val dialog: Dialog)

    /**
     * Uses viewModels rather than activityViewModels, so the categories last only as long as this
     * screen.
     */
    val categoryViewModel by viewModels<CategoryVM>()

    /**
     * Assigned only inside the flow collector, so it exists only after the first list of
     * categories arrives.
     */
    lateinit var editCategoryAdapter: EditCategoryAdapter

    /** Back: a new save-or-discard dialog each time. */
    override fun handleBackPressed(callback: OnBackPressedCallback) {
        super.handleBackPressed(callback)
        val dialog = Dialog(requireContext(), R.style.DialogTheme)
        val binding = ButtonsBindingBase.inflate(LayoutInflater.from(requireContext()))
        dialog.window?.setWindowAnimations(R.style.DialogAnimation)
        dialog.setContentView(binding.root)
        // Keeps the on-screen keyboard hidden when the dialog takes focus.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        // The save button's listener also gets the back callback and the dialog's binding, while
        // the discard button's listener gets only the dialog.
        binding.saveButton.setOnClickListener(
            SeriesDialogClickListener(this, callback, ExitSaveDialog(binding, dialog), 0)
        )
        binding.discardButton.setOnClickListener(CategoryClickListener(9, ExitDialog(dialog)))
        dialog.show()
    }

    override fun onCreateViewExtra() {
        val profileId = json.decodeFromString(
            Profile.serializer(),
            requireContext().sharedPrefs().getString("portalUrl", "")!!
        ).id.toString()
        lifecycleScope.launch {
            // Collects for as long as the fragment's lifecycle scope lives. Each emitted list gets
            // a new adapter, and setup runs again with it.
            categoryViewModel.getCategories(profileId, CategoryType.SERIES, true).collect { items ->
                editCategoryAdapter = EditCategoryAdapter(requireContext(), items)
                binding!!.categoryList.setup(adapter = editCategoryAdapter, profileId = profileId)
            }
        }
        // These listeners are set once, outside the collector, so they do not wait for the first
        // list.
        binding!!.categoryList.setOnKeyListener(CategoryKeyListener(this, 2))
        binding!!.selectAllButton.setOnClickListener(SelectClickListener(12, this))
        binding!!.unselectAllButton.setOnClickListener(CategoryClickListener(8, this))
        binding!!.saveButton.setOnClickListener(ActionClickListener(10, this))
    }
}
