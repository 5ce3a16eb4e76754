/*
 * Performs one of a fixed set of fragment actions on a click, chosen by the integer action code
 * passed in. onClick matches the code, casts the Fragment target to the type that code needs and
 * calls into it: selecting every category, opening the series hide list, confirming a choice,
 * navigating, starting subtitles, closing a dialog or saving a new category. A code paired with
 * the wrong fragment throws ClassCastException on click.
 */
package app.ui.clicks

import android.view.View
import androidx.fragment.app.Fragment
import com.fourk.general.R
import com.jalvavia.mytv.ui.exit.PlayerExitDialog
import com.jalvavia.mytv.ui.login.BaseLoginFragment
import com.jalvavia.mytv.ui.login.connection.BaseChoiceFragment
import com.jalvavia.mytv.ui.movie.MovieInfoFragment
import com.jalvavia.mytv.ui.movie.info.BaseMovieInfoFragment
import com.jalvavia.mytv.ui.series.SeriesInfoFragment
import com.jalvavia.mytv.ui.series.player.BaseSeriesPlayerFragment
import com.jalvavia.mytv.ui.settings.SettingsFragment
import com.jalvavia.mytv.ui.settings.hidecategory.MovieCategoryHideListFragment
import com.jalvavia.mytv.ui.settings.hidecategory.SeriesCategoryHideListFragment
import com.jalvavia.mytv.ui.settings.hidecategory.TvCategoryHideListFragment
import com.jalvavia.mytv.ui.tv.category.AddCategoryFragment
import category.CategoryItem as Category
import navigation.navigate

class FragmentClickListener(
    val action: Int,
    val target: Fragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            9 -> {
                target as TvCategoryHideListFragment
                // selects every category
                (target.binding!!.categoryList.baseAdapter?.items as List<Category>)
                    .map { it.selected = true }
                target.editCategoryAdapter.notifyDataSetChanged()
            }

            8 -> {
                target as MovieCategoryHideListFragment
                // selects every category
                (target.binding!!.categoryList.baseAdapter?.items as List<Category>)
                    .map { it.selected = true }
                target.editCategoryAdapter.notifyDataSetChanged()
            }

            7 -> {
                target as SettingsFragment
                val transaction = target.requireActivity().supportFragmentManager.beginTransaction()
                // Puts the series hide list into the settings frame, off the back stack, and
                // commits even after state has been saved.
                transaction.replace(
                    R.id.settings_frame_layout,
                    SeriesCategoryHideListFragment()
                )
                    .commitAllowingStateLoss()
            }

            2 -> {
                target as BaseChoiceFragment
                // Confirmation runs through a static helper on BaseChoiceFragment that is given
                // the fragment itself.
                BaseChoiceFragment.confirmSelection(target)
            }

            1 -> {
                target as BaseLoginFragment
                // The loading state is hidden before leaving, and navigate is then called with
                // destination id 0.
                target.hideLoadingState()
                target.navigate(0)
            }

            4 -> {
                target as BaseMovieInfoFragment
                target.navigate(target.getInfoLayoutId())
            }

            3 -> {
                target as MovieInfoFragment
                target.navigate(R.id.action_movieInfoFragment_to_moviePlayerFragment)
            }

            5 -> {
                target as SeriesInfoFragment
                target.navigate(R.id.action_seriesInfoFragment_to_episodeFragment)
            }

            6 -> {
                target as BaseSeriesPlayerFragment
                target.initSubtitles()
            }

            0 -> {
                target as PlayerExitDialog
                target.dismiss()
            }

            else -> {
                // Every code not matched above, such as 10, is treated as a save on an
                // AddCategoryFragment.
                target as AddCategoryFragment
                AddCategoryFragment.saveCategory(target)
            }
        }
    }
}
