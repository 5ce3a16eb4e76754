/*
 * Handles clicks from series dialogs, with the type code deciding how the three untyped arguments
 * are cast. Code 0 saves the series category hide list if at least one category is selected,
 * disables the back callback, navigates to the TV screen and dismisses the dialog. Any other code
 * packs a channel into a Bundle and opens the channel menu destination of a modern TV fragment,
 * then hides the dialog.
 */
package app.ui.click

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.fourk.general.R
import com.google.android.material.snackbar.Snackbar
import com.jalvavia.mytv.ui.settings.hidecategory.SeriesCategoryHideListFragment
import com.jalvavia.mytv.ui.tv.BaseModernTvFragment
import category.CategoryItem as Category
import com.jalvavia.tvmanager.data.Channel
import navigation.navigate

/**
 * firstArg, secondArg and thirdArg must match the casts of the chosen branch, or onClick throws
 * ClassCastException.
 */
class SeriesDialogClickListener(
    private val firstArg: Any,
    private val secondArg: Any,
    private val thirdArg: Any,
    private val type: Int

): View.OnClickListener {
    override fun onClick(v: View?) {
        when(type){
            0->{
                firstArg as SeriesCategoryHideListFragment
                secondArg as OnBackPressedCallback
                thirdArg as SeriesCategoryHideListFragment.ExitSaveDialog
                val listAdapter = firstArg.binding!!.categoryList.baseAdapter
                val list  = listAdapter?.items as List<Category>
                // The save runs only when the filter returns at least one entry, and it is given
                // the full adapter list.
                val hiddenList = firstArg.categoryViewModel.filterSelected(list)
                if (hiddenList.isEmpty()){
                    Snackbar.make(
                        firstArg.requireView(),
                        "You must select at least a category!",
                        Snackbar.LENGTH_LONG
                    ).show()
                }else{
                    firstArg.categoryViewModel.saveCategories(list)
                    Snackbar.make(firstArg.requireView(),"Saved Successfully!",Snackbar.LENGTH_LONG)
                        .show()
                    // Disabling the callback before navigating keeps it from intercepting back
                    // presses afterwards.
                    secondArg.isEnabled = false
                    firstArg.navigate(R.id.action_settingsFragment_to_tvFragment)
                }
                thirdArg.dialog.dismiss()

            }
            else ->{
                val channel = firstArg as Channel
                val fragment = secondArg as BaseModernTvFragment
                val dialog = thirdArg as Dialog
                val args = Bundle()
                args.putParcelable("channel", channel)
                // The destination id comes from the fragment itself, so each BaseModernTvFragment
                // chooses where the channel menu leads.
                fragment.navigate(fragment.getChannelMenuNavId(), args)
                dialog.hide()
            }

        }
    }

}
