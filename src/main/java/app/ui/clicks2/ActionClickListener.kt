/*
 * Runs one screen action per click, chosen by the integer [action] and applied to [target] cast to
 * that action's type. The actions cover text-field helpers (clearing text, toggling password
 * masking), exit dialogs, login and portal choice, movie and series info screens, and the settings
 * category lists. Most branches either update state and then navigate, or change a list and
 * refresh its adapter. As in CategoryClickListener, only the taken branch casts, so the action and
 * target must be paired correctly by the caller.
 */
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
import navigation.navigate as navigateTo

/**
 * Shared click listener; [action] selects which screen action runs on
 * [target].
 */
class ActionClickListener(
    @JvmField val action: Int,
    @JvmField val target: Any,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // There is no branch 0, so 0 and any code above 12 fall to the else branch and hide
        // [target] as a Dialog.
        when (action) {
            1 -> {
                val delegate = target as ClearTextDelegate
                val editText = delegate.editText
                // A null editText turns the click into a no-op; otherwise the text is cleared
                // first and refreshIconState runs after the change.
                if (editText != null) {
                    editText.text?.clear()
                    delegate.refreshIconState()
                }
            }
            2 -> {
                val delegate = target as PasswordToggleDelegate
                if (delegate.editText != null) {
                    // The caret position is read before the transformation is swapped and restored
                    // afterwards, so toggling keeps the cursor in place; for example, a caret at 4
                    // in a 6-character password stays at 4. A negative value skips the restore.
                    val selectionEnd = delegate.editText!!.selectionEnd
                    // Masked text is unmasked; any other state, including a different non-null
                    // transformation, becomes masked.
                    if (delegate.editText != null && delegate.editText!!.transformationMethod is PasswordTransformationMethod) {
                        delegate.editText!!.transformationMethod = null
                    } else {
                        delegate.editText!!.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        delegate.editText!!.setSelection(selectionEnd)
                    }
                    delegate.refreshIconState()
                }
            }
            3 -> {
                val dialog = target as BaseExitDialog
                // The exit navigation is issued first and the dismissal second; the
                // SimpleExitDialog branch below only dismisses.
                dialog.navigateTo(dialog.exitActionId())
                dialog.dismiss()
            }
            4 -> (target as SimpleExitDialog).dismiss()
            5 -> {
                val fragment = target as BaseLoginFragment
                // Calls prepareLogin, where CategoryClickListener's login branch calls
                // onLoginFailed, before the same navigate call with id 0.
                fragment.prepareLogin()
                fragment.navigateTo(0)
            }
            6 -> {
                val fragment = target as BaseChoiceFragment
                fragment.savePortalUrl()
                // Same save-then-navigate order as CategoryClickListener's first-choice branch,
                // but with secondChoiceActionId as the destination.
                fragment.navigateTo(fragment.secondChoiceActionId())
            }
            7 -> {
                val fragment = target as MovieInfoFragment
                // The favourite is removed, a snackbar names the movie, the button label is reset,
                // and favouriteChanged's value is set to true last.
                fragment.viewModel.deleteFavorite(fragment.movie)
                Snackbar.make(
                    fragment.requireView(),
                    fragment.movie.name + " deleted to Favourite category...",
                    Snackbar.LENGTH_LONG
                ).show()
                fragment.binding!!.btnFavorite.text = "Add Fav"
                fragment.viewModel.favouriteChanged.value = true
            }
            8 -> {
                val fragment = target as BaseMovieInfoFragment
                // The destination is whatever id getFocusedItemId returns at click time.
                fragment.navigateTo(fragment.getFocusedItemId())
            }
            9 -> (target as BaseMoviePlayerFragment).initAudios()
            10 -> {
                val fragment = target as SeriesInfoFragment
                // The poster goes to the player as a bundle argument under the key "poster".
                fragment.navigateTo(
                    R.id.action_seriesInfoFragment_to_seriesPlayerFragment,
                    bundleOf("poster" to fragment.poster)
                )
            }
            11 -> {
                val fragment = target as SettingsFragment
                // The TV category list replaces whatever is in settings_frame_layout;
                // commitAllowingStateLoss lets the commit run even after state has been saved, at
                // the cost that the change may be lost if state is restored.
                fragment.requireActivity().supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.settings_frame_layout, TvCategoryHideListFragment())
                    .commitAllowingStateLoss()
            }
            12 -> {
                val fragment = target as SeriesCategoryHideListFragment
                val list = fragment.binding!!.categoryList.baseAdapter?.items as List<Category>
                // Every category is marked selected in place, the opposite of
                // CategoryClickListener's branch 8; the list returned by map is discarded, and the
                // adapter is then told to rebind all rows.
                list.map { it.selected = true }
                fragment.editCategoryAdapter.notifyDataSetChanged()
            }
            else -> (target as Dialog).hide()
        }
    }
}
