/*
 * Base dialog for a movie's info screen. On bind, the subclass first fills its views and wires its
 * own actions, and then the play, close and back buttons are hooked up. Play, the play key and the
 * play-pause key all navigate to the ID the subclass returns from getFocusedItemId. Close and back
 * both dismiss the dialog.
 */
package com.jalvavia.mytv.ui.movie.info

import android.view.KeyEvent
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.activityViewModels
import com.fourk.general.R
import com.jalvavia.base.BaseDialogFragment
import com.jalvavia.mytv.ui.movie.viewmodel.MovieVM
import databinding.MovieInfoBinding
import navigation.navigate as navigateTo

abstract class BaseMovieInfoFragment :
    BaseDialogFragment<MovieInfoBinding>(R.layout.fragment_movie_info) {

    /**
     * Scoped to the activity, so this screen shares one MovieVM instance with the activity's other
     * fragments.
     */
    protected val movieViewModel: MovieVM by activityViewModels()

    override fun onViewBound() {
        bindInfoViews()
        bindActions()

        binding.playButton.setOnClickListener {
            navigateTo(getFocusedItemId())
        }
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        binding.backButton.setOnClickListener {
            dismiss()
        }
    }

    /**
     * The base handler runs first for every key, and only the two play keys add navigation on top
     * of it.
     */
    override fun onKey(keyCode: Int, event: KeyEvent) {
        super.onKey(keyCode, event)
        if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
            val itemId = getFocusedItemId()
            navigateTo(itemId)
        }
    }

    @IdRes
    abstract fun getFocusedItemId(): Int

    @LayoutRes
    abstract fun getInfoLayoutId(): Int

    abstract fun bindInfoViews()

    abstract fun bindActions()
}
