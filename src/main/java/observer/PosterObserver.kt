/*
 * Observes the portal result for an episode's stream link. On success it starts the fragment's
 * player on the link and, when a poster URL is given, loads the poster with Glide as the player
 * view's default artwork. Errors are only logged and loading is ignored.
 */
package observer

import android.graphics.drawable.Drawable
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.jalvavia.mytv.ui.series.player.BaseSeriesPlayerFragment
import timber.log.Timber
import resource.Resource

/** Plays the episode's stream once the portal gives it, with the series poster as the player's artwork. */
class PosterObserver(private val fragment: BaseSeriesPlayerFragment, private val poster: String) : Observer<Resource<String>> {
    override fun onChanged(resource: Resource<String>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // data is asserted non-null, so a SUCCESS that carries null throws here.
                fragment.smartExoPlayer.play(resource.data!!)
                if (poster.isNotEmpty()) Glide.with(fragment).load(poster).into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(image: Drawable, transition: Transition<in Drawable>?) {
                        // binding and the view are read null-safely because the image can arrive
                        // after the screen's view is gone.
                        fragment.binding?.exoPlayerView?.defaultArtwork = image
                    }

                    override fun onLoadCleared(placeholder: Drawable?) = Unit
                })
            }
            Resource.Status.ERROR -> Timber.e(resource.message)
            Resource.Status.LOADING -> Unit
        }
    }
}
