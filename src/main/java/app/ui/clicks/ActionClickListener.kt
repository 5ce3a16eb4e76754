/*
 * Routes a view click to one of a fixed set of screen actions, chosen by the integer action code
 * given at construction. onClick matches the code, casts target to the one type that code expects
 * and calls into it: closing dialogs, clearing category selections, saving hidden categories,
 * navigating, adding a favourite or swapping the settings panel. The creator must pair each code
 * with a matching target, because a mismatch surfaces only on click, as a ClassCastException from
 * the cast.
 */
package app.ui.clicks

import android.view.View
import androidx.core.os.bundleOf
import com.fourk.general.R
import com.google.android.material.snackbar.Snackbar
import com.jalvavia.mytv.ui.exit.ExitDialog
import com.jalvavia.mytv.ui.exit.PlayerExitDialog
import com.jalvavia.mytv.ui.login.FourKNlFragment
import com.jalvavia.mytv.ui.login.connection.BaseChoiceFragment
import com.jalvavia.mytv.ui.movie.MovieInfoFragment
import com.jalvavia.mytv.ui.movie.info.BaseMovieInfoFragment
import com.jalvavia.mytv.ui.movie.player.BaseMoviePlayerFragment
import com.jalvavia.mytv.ui.settings.SettingsFragment
import com.jalvavia.mytv.ui.settings.hidecategory.MovieCategoryHideListFragment
import com.jalvavia.mytv.ui.settings.hidecategory.SeriesCategoryHideListFragment
import com.jalvavia.mytv.ui.settings.hidecategory.TvCategoryHideListFragment
import category.CategoryItem as Category
import navigation.navigate

class ActionClickListener(
    val action: Int,
    val target: Any // fragment, dialog or dialog holder the click acts on
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Codes are compared as plain integers, and any value not listed below, such as 12 or -1,
        // falls through to the else branch.
        when (action) {

            9 -> {
                target as MovieCategoryHideListFragment.ExitSaveDialog
                target.dialog.dismiss()
            }

            8 -> {
                target as MovieCategoryHideListFragment
                // unselects every category
                (target.binding!!.categoryList.baseAdapter?.items as List<Category>)
                    .map { it.selected = false }
                // Items are changed in place, so the adapter must be told to redraw every row.
                target.editCategoryAdapter.notifyDataSetChanged()
            }

            10 -> {
                target as SeriesCategoryHideListFragment
                val categories =
                    target.binding!!.categoryList.baseAdapter?.items as List<Category>
                // Nothing is saved when the selection filter returns an empty list; the user only
                // sees a warning.
                if (target.categoryViewModel.filterSelected(categories)
                        .isEmpty()
                ) {
                    Snackbar.make(
                        target.requireView(),
                        "You must select at least a category!",
                        Snackbar.LENGTH_LONG
                    ).show()
                } else {
                    // The whole list, not the filtered one, is handed to the view model, so
                    // unselected items are passed along too.
                    target.categoryViewModel.saveCategories(categories)
                    Snackbar.make(
                        target.requireView(),
                        "Saved Successfully!",
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }

            11 -> {
                target as TvCategoryHideListFragment
                // unselects every category
                (target.binding!!.categoryList.baseAdapter?.items as List<Category>)
                    .map { it.selected = false }
                target.editCategoryAdapter.notifyDataSetChanged()
            }

            3 -> {
                target as BaseChoiceFragment
                target.navigate(
                    target.getMessageResId(),
                    bundleOf("selectedProfile" to target.selectedProfile)
                )
            }

            4 -> {
                target as MovieInfoFragment
                target.viewModel.addFavorite(target.movie)
                Snackbar.make(
                    target.requireView(),
                    "${target.movie.name} added to Favourite category...",
                    Snackbar.LENGTH_LONG
                ).show()
                target.binding!!.btnFavorite.text = "Delete Fav"
                target.viewModel.favouriteChanged.value = true
            }

            5 -> {
                target as BaseMovieInfoFragment
                target.navigate(target.getFocusedItemId())
            }

            6 -> {
                target as BaseMoviePlayerFragment
                target.initSubtitles()
            }

            7 -> {
                target as SettingsFragment
                // The frame content is replaced without addToBackStack, and
                // commitAllowingStateLoss lets the commit run even after the activity state is
                // saved, though that change may then not be restored.
                val transaction = target.requireActivity().supportFragmentManager.beginTransaction()
                transaction.replace(
                    R.id.settings_frame_layout,
                    MovieCategoryHideListFragment()
                )
                    .commitAllowingStateLoss()
            }

            0 -> {
                target as ExitDialog
                target.navigate(R.id.action_tvFragment_to_seriesFragment)
                target.dismiss()
            }

            1 -> {
                target as PlayerExitDialog
                // The parent dialog is dismissed first and then this one, so both close on a
                // single click.
                target.parentDialog.dismiss()
                target.dismiss()
            }

            2 -> {
                target as FourKNlFragment
                target.navigate(R.id.action_fourKNlFragment_to_loginSettingFragment)
            }

            else -> {
                // The fallback assumes a TvCategoryHideListFragment.ExitSaveDialog target, so an
                // unknown code paired with any other target fails on this cast.
                target as TvCategoryHideListFragment.ExitSaveDialog
                target.dialog.dismiss()
            }
        }
    }
}
