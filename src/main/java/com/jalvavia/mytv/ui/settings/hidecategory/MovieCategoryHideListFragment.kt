/*
 * Screen for choosing which movie categories to hide. On view creation it requests the movie
 * categories for the current profile's id and passes each emission to CategoryListCollector, which
 * installs the adapter. The key and button listeners are all given this fragment. A selection from
 * the list stores its position in selectedPosition. Pressing back opens a dialog with save and
 * discard buttons. The save button's listener also receives the back callback.
 */
package com.jalvavia.mytv.ui.settings.hidecategory

import android.app.Dialog
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import com.fourk.general.R
import com.jalvavia.extension.sharedPref
import com.jalvavia.extension.sharedPrefAccessor
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.viewmodel.category.CategoryVM
import dagger.hilt.android.AndroidEntryPoint
import databinding.BaseCategoryListBinding
import databinding.ButtonsBindingBase
import app.ui.click.CategoryDialogClickListener
import app.ui.click.CategoryKeyListener
import lists.EditCategoryAdapter
import app.ui.clicks.ActionClickListener
import app.ui.clicks.FragmentClickListener
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import timber.log.Timber
import app.textfield.CategoryClickListener

@AndroidEntryPoint
class MovieCategoryHideListFragment :
    Hilt_MovieCategoryHideListFragment<BaseCategoryListBinding>() {
    /**
     * Holds the dialog's button binding together with the Dialog, so one listener object gets
     * both.
     */
    data class ExitSaveDialog(
        val binding: ButtonsBindingBase,
        val dialog: Dialog
    )

    val categoryViewModel by viewModels<CategoryVM>()

    /**
     * Assigned by CategoryListCollector on each emitted list; reading it before the first emission
     * throws UninitializedPropertyAccessException.
     */
    lateinit var editCategoryAdapter: EditCategoryAdapter

    /**
     * Stays -1 until a row is selected.
     */
    private var selectedPosition = -1

    /**
     * Given to categoryList.setup by the collector; the log line runs only when at least one
     * Timber tree is planted.
     */
    val onSelectCategory: (Int) -> Unit = { position ->
        if (Timber.treeCount() > 0)
            Timber.d("Position $position")
        selectedPosition = position
    }

    /**
     * The base handling runs first, and the exit dialog is built after it on every back press.
     */
    override fun handleBackPressed(callback: OnBackPressedCallback) {
        super.handleBackPressed(callback)

        val dialog = Dialog(requireContext(), R.style.DialogTheme)
        val binding = ButtonsBindingBase.inflate(
            LayoutInflater.from(requireContext())
        )
        dialog.window?.setWindowAnimations(R.style.DialogAnimation)
        dialog.setContentView(binding.root)
        // Keeps the soft keyboard hidden while the dialog is shown.
        dialog.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
        val exitSaveDialog = ExitSaveDialog(binding, dialog)

        binding.saveButton.setOnClickListener(
            CategoryDialogClickListener(this, callback, exitSaveDialog, 0)
        )
        binding.discardButton.setOnClickListener(
            ActionClickListener(9, exitSaveDialog)
        )
        dialog.show()
    }

    override fun onCreateViewExtra() {
        // Collection runs in lifecycleScope, so each new category list rebuilds the adapter until
        // that scope is cancelled.
        lifecycleScope.launch {
            categoryViewModel.getCategories(
                sharedPrefAccessor.decodeFromString<Profile>(
                    sharedPref(requireContext())
                        .getString("portalUrl", "")!!
                ).id.toString(),
                CategoryType.MOVIE,
                true
            ).collect(
                CategoryListCollector(
                    this@MovieCategoryHideListFragment
                )
            )
        }

        // These calls use binding!!, so the binding must already be set when onCreateViewExtra
        // runs.
        binding!!.categoryList.setOnKeyListener(
            CategoryKeyListener(this, 0)
        )
        // Select all sets every category shown (FragmentClickListener 8), unselect all clears them
        // (ActionClickListener 8).
        binding!!.selectAllButton.setOnClickListener(
            FragmentClickListener(8, this)
        )
        binding!!.unselectAllButton.setOnClickListener(
            ActionClickListener(8, this)
        )
        binding!!.saveButton.setOnClickListener(
            CategoryClickListener(7, this)
        )
    }
}
