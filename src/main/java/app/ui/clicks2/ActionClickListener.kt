package app.ui.clicks2

import android.app.Dialog
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.os.bundleOf
import app.textfield.ClearTextDelegate
import app.textfield.PasswordToggleDelegate
import com.fourk.general.R
import com.google.android.material.snackbar.Snackbar
import com.jalvavia.mytv.ui.exit.BaseExitDialog
import com.jalvavia.mytv.ui.exit.SimpleExitDialog
import com.jalvavia.mytv.ui.login.BaseLoginFragment
import com.jalvavia.mytv.ui.login.connection.BaseChoiceFragment
import com.jalvavia.mytv.ui.movie.MovieInfoFragment
import com.jalvavia.mytv.ui.movie.info.BaseMovieInfoFragment
import com.jalvavia.mytv.ui.movie.player.BaseMoviePlayerFragment
import com.jalvavia.mytv.ui.series.SeriesInfoFragment
import com.jalvavia.mytv.ui.settings.SettingsFragment
import com.jalvavia.mytv.ui.settings.hidecategory.SeriesCategoryHideListFragment
import com.jalvavia.mytv.ui.settings.hidecategory.TvCategoryHideListFragment
import category.CategoryItem as Category
import databinding.FragmentMovieInfoBinding as MovieInfoBinding
import databinding.SeriesCategoryHideBinding
import navigation.navigate as navigateTo

/**
 * Shared click listener; [action] selects which screen action runs on
 * [target].
 */
class ActionClickListener(
    @JvmField val action: Int,
    @JvmField val target: Any,
) : View.OnClickListener {

    /**
     * Each code expects a specific target type, and a mismatch throws ClassCastException. Unlisted
     * codes, including 0 and anything above 12, hide the target as a Dialog.
     */
    override fun onClick(v: View?) {
        when (action) {
            1 -> {
                val t = target as ClearTextDelegate
                val editText = t.editText
                // With no attached field the click does nothing.
                if (editText != null) {
                    editText.text?.clear()
                    t.refreshIconState()
                }
            }
            2 -> {
                val t = target as PasswordToggleDelegate
                if (t.editText != null) {
                    // Saved before the transformation swap because replacing the transformation
                    // method moves the cursor. It is put back below.
                    val selectionEnd = t.editText!!.selectionEnd
                    // A null transformation shows plain text; anything else switches back to
                    // masked input.
                    if (t.editText != null && t.editText!!.transformationMethod is PasswordTransformationMethod) {
                        t.editText!!.transformationMethod = null
                    } else {
                        t.editText!!.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    // selectionEnd is -1 when there is no selection, so restoring is skipped.
                    if (selectionEnd >= 0) {
                        t.editText!!.setSelection(selectionEnd)
                    }
                    t.refreshIconState()
                }
            }
            3 -> {
                val t = target as BaseExitDialog
                // Navigation runs before dismiss while the dialog is still attached.
                t.navigateTo(t.exitActionId())
                t.dismiss()
            }
            4 -> (target as SimpleExitDialog).dismiss()
            5 -> {
                val t = target as BaseLoginFragment
                // Login is prepared before navigating away.
                t.prepareLogin()
                t.navigateTo(0)
            }
            6 -> {
                val t = target as BaseChoiceFragment
                // The URL is stored before navigating, so it persists whichever screen follows.
                // This is the second-choice path.
                t.savePortalUrl()
                t.navigateTo(t.secondChoiceActionId())
            }
            7 -> {
                val t = target as MovieInfoFragment
                t.viewModel.deleteFavorite(t.movie)
                Snackbar.make(
                    t.requireView(),
                    t.movie.name + " deleted to Favourite category...",
                    Snackbar.LENGTH_LONG
                ).show()
                (t.binding!! as MovieInfoBinding).btnFavorite.text = "Add Fav"
                // Flags the change for observers of favouriteChanged after the favourite is
                // removed.
                t.viewModel.favouriteChanged.value = true
            }
            8 -> {
                val t = target as BaseMovieInfoFragment
                t.navigateTo(t.getFocusedItemId())
            }
            9 -> (target as BaseMoviePlayerFragment).initAudios()
            10 -> {
                val t = target as SeriesInfoFragment
                t.navigateTo(
                    R.id.action_seriesInfoFragment_to_seriesPlayerFragment,
                    bundleOf("poster" to t.poster)
                )
            }
            11 -> {
                val t = target as SettingsFragment
                // commitAllowingStateLoss still commits after state is saved, but the replacement
                // can be lost if the activity is restored.
                t.requireActivity().supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.settings_frame_layout, TvCategoryHideListFragment())
                    .commitAllowingStateLoss()
            }
            12 -> {
                val t = target as SeriesCategoryHideListFragment
                // Throws if the binding is null or the adapter has no data.
                val list = (t.binding!! as SeriesCategoryHideBinding).categoryList.baseAdapter?.items as List<Category>
                // map is used only for its side effect of checking every category, and its result
                // is discarded.
                list.map { it.selected = true }
                t.editCategoryAdapter.notifyDataSetChanged()
            }
            else -> (target as Dialog).hide()
        }
    }
}
