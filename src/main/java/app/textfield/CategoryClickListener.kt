/*
 * Runs one screen action per click, chosen by the integer [action] fixed at construction, with
 * [target] cast to the type that action needs. Branches either navigate after a save or setup
 * step, validate and save a category list, reset category selection, or close a dialog. Any
 * unmatched code falls through to hiding [target] as a Dialog. Only the taken branch casts, so a
 * wrong action and target pairing fails with ClassCastException when the click arrives, not when
 * the listener is built.
 */
package app.textfield

import android.app.Dialog
import android.view.View
import com.fourk.general.R
import com.google.android.material.snackbar.Snackbar
import com.jalvavia.mytv.ui.login.BaseLoginFragment
import com.jalvavia.mytv.ui.login.connection.BaseChoiceFragment
import com.jalvavia.mytv.ui.movie.MovieFragment
import com.jalvavia.mytv.ui.movie.MovieInfoFragment
import com.jalvavia.mytv.ui.series.SeriesFragment
import com.jalvavia.mytv.ui.series.player.BaseSeriesPlayerFragment
import com.jalvavia.mytv.ui.settings.hidecategory.MovieCategoryHideListFragment
import com.jalvavia.mytv.ui.settings.hidecategory.SeriesCategoryHideListFragment
import com.jalvavia.mytv.ui.settings.hidecategory.TvCategoryHideListFragment
import category.CategoryItem as Category
import navigation.navigate as navigateTo

/** Central site for press-actions on the per-content category lists
 *  (movie / tv / series), login, portal choice, search and player
 *  screens; [action] selects which one runs on [target]. */
class CategoryClickListener(
    @JvmField val action: Int,
    @JvmField val target: Any,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The click's View argument is never read; the result depends only on the fields.
        when (action) {
            0 -> (target as IconClickDelegate).handleIconClick()
            1 -> {
                val fragment = target as BaseLoginFragment
                // The login-failure handler runs before the navigate call with id 0.
                fragment.onLoginFailed()
                fragment.navigateTo(0)
            }
            2 -> {
                val fragment = target as BaseChoiceFragment
                // The portal URL is saved before navigating to the first-choice destination;
                // ActionClickListener's second-choice branch follows the same order.
                fragment.savePortalUrl()
                fragment.navigateTo(fragment.firstChoiceActionId())
            }
            3 -> {
                (target as MovieFragment).navigateTo(R.id.action_movieFragment_to_movieSearchFragment)
            }
            4 -> {
                val fragment = target as MovieInfoFragment
                // A watch-history record is built from the current movie and handed to the view
                // model before the player screen is opened.
                fragment.viewModel.saveWatchHistory(fragment.buildWatchHistory(fragment.movie))
                fragment.navigateTo(R.id.action_movieInfoFragment_to_moviePlayerFragment)
            }
            5 -> {
                (target as SeriesFragment).navigateTo(R.id.action_seriesFragment_to_seriesSearchFragment)
            }
            6 -> (target as BaseSeriesPlayerFragment).initSubtitles()
            7 -> {
                val fragment = target as MovieCategoryHideListFragment
                // binding!! throws if the fragment's binding is null, and a null baseAdapter makes
                // items null, so the cast to a non-null List throws as well; the cast is
                // unchecked, so element types are only checked when read.
                val items = fragment.binding!!.categoryList.baseAdapter?.items as List<Category>

                // filterSelected only acts as a guard: an empty result blocks the save. For
                // example, with 5 categories and none selected the warning shows; with 2 selected,
                // all 5 items, not just those 2, are passed to saveCategories.
                if (fragment.categoryViewModel.filterSelected(items).isEmpty()) {
                    Snackbar.make(fragment.requireView(), "You must select at least a category!", Snackbar.LENGTH_LONG).show()
                } else {
                    fragment.categoryViewModel.saveCategories(items)
                    Snackbar.make(fragment.requireView(), "Saved Successfully!", Snackbar.LENGTH_LONG).show()
                }
            }
            8 -> {
                val fragment = target as SeriesCategoryHideListFragment
                val items = fragment.binding!!.categoryList.baseAdapter?.items as List<Category>
                // Every category is unselected in place, then the whole data set is reported
                // changed so each row rebinds.
                for (category in items) category.selected = false
                fragment.editCategoryAdapter.notifyDataSetChanged()
            }
            // Only the wrapped dialog is dismissed; nothing is saved.
            9 -> (target as SeriesCategoryHideListFragment.ExitDialog).dialog.dismiss()
            10 -> {
                val fragment = target as TvCategoryHideListFragment
                val items = fragment.binding!!.categoryList.baseAdapter?.items as List<Category>

                // Same rule as the movie branch: at least one selected category is needed before
                // the full list is saved.
                if (fragment.categoryViewModel.filterSelected(items).isEmpty()) {
                    Snackbar.make(fragment.requireView(), "You must select at least a category!", Snackbar.LENGTH_LONG).show()
                } else {
                    fragment.categoryViewModel.saveCategories(items)
                    Snackbar.make(fragment.requireView(), "Saved Successfully!", Snackbar.LENGTH_LONG).show()
                }
            }
            else -> (target as Dialog).hide()
        }
    }
}
