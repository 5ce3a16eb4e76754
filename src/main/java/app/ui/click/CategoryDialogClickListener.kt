/*
 * Handles clicks from the app's dialogs, with the type code deciding how the three untyped
 * arguments are read. Codes 0 and 1 save the movie and TV category hide lists: they require at
 * least one selected category, save, disable the back callback and navigate to the TV screen, then
 * close the dialog. Any other code reads the arguments as a channel, a TV fragment and a dialog,
 * and opens the fragment's EPG destination for that channel. Arguments that don't match the types
 * the code expects throw ClassCastException.
 */
package app.ui.click

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.fourk.general.R
import com.google.android.material.snackbar.Snackbar
import com.jalvavia.mytv.ui.settings.hidecategory.MovieCategoryHideListFragment
import com.jalvavia.mytv.ui.settings.hidecategory.TvCategoryHideListFragment
import com.jalvavia.mytv.ui.tv.BaseTvFragment
import category.CategoryItem as Category
import com.jalvavia.tvmanager.data.Channel
import navigation.navigate

/**
 * Every argument is typed Any, and its meaning depends on type; a wrong combination fails only
 * when clicked.
 */
class CategoryDialogClickListener(
    private val firstArg: Any,
    private val secondArg: Any,
    private val thirdArg: Any,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {

                // These bare casts smart-cast the arguments for the rest of the branch.
                firstArg as MovieCategoryHideListFragment
                secondArg as OnBackPressedCallback
                thirdArg as MovieCategoryHideListFragment.ExitSaveDialog
                // binding!! throws if the fragment has no binding, and a null adapter makes the
                // cast of null to List throw as well.
                val listAdapter = firstArg.binding!!.categoryList.baseAdapter
                val list  = listAdapter?.items as List<Category>
                val hiddenList = firstArg.categoryViewModel.filterSelected(list)
                // An empty result blocks saving; when saving goes ahead, the whole list is passed
                // to saveCategories, not hiddenList.
                if (hiddenList.isEmpty()) {
                    Snackbar.make(
                        firstArg.requireView(),
                        "You must select at least a category!",
                        Snackbar.LENGTH_LONG
                    ).show()
                } else {
                    firstArg.categoryViewModel.saveCategories(list)
                    Snackbar.make(firstArg.requireView(), "Saved Successfully!", Snackbar.LENGTH_LONG)
                        .show()
                    // A disabled OnBackPressedCallback stops intercepting back presses, so the
                    // navigation below is not caught by it.
                    secondArg.isEnabled = false
                    firstArg.navigate(R.id.action_settingsFragment_to_tvFragment)
                }
                // The dialog is dismissed whether or not the save went ahead.
                thirdArg.dialog.dismiss()
            }

            1 -> {
                firstArg as TvCategoryHideListFragment
                secondArg as OnBackPressedCallback
                thirdArg as TvCategoryHideListFragment.ExitSaveDialog



                    val listAdapter = firstArg.binding!!.categoryList.baseAdapter
                    val list  = listAdapter?.items as List<Category>
                    val hiddenList = firstArg.categoryViewModel.filterSelected(list)
                    if (hiddenList.isEmpty()) {
                        Snackbar.make(
                            firstArg.requireView(),
                            "You must select at least a category!",
                            Snackbar.LENGTH_LONG
                        ).show()
                    } else {
                        firstArg.categoryViewModel.saveCategories(list)
                        Snackbar.make(firstArg.requireView(), "Saved Successfully!", Snackbar.LENGTH_LONG)
                            .show()
                        secondArg.isEnabled = false
                        firstArg.navigate(R.id.action_settingsFragment_to_tvFragment)
                    }

                // Here the dialog is hidden rather than dismissed, on both outcomes.
                thirdArg.dialog.hide()
            }

            else -> {
                val channel = firstArg as Channel
                val fragment = (secondArg as BaseTvFragment)
                val dialog = (thirdArg as Dialog)
                val args = Bundle()
                // putParcelable requires Channel to be Parcelable; the destination reads it under
                // the key "channel".
                args.putParcelable("channel", channel)
                fragment.navigate(fragment.epgActionId, args)
                dialog.hide()
            }
        }

    }
}
