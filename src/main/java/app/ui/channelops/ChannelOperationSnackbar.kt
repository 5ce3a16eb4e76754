/*
 * Builds and shows a custom snackbar for an action performed on a channel. A separate layout is
 * inflated and bound, then it replaces the snackbar's default contents, and the snackbar's view is
 * resized to wrap it and given a transparent background. The action type picks the title text and
 * icon, and the channel itself goes to the binding. The fragment must have a view and context
 * attached, since requireView and requireContext are called along the way.
 */
package app.ui.channelops

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.fourk.general.R
import com.google.android.material.snackbar.Snackbar
import com.jalvavia.mytv.ui.tv.ext.ChannelActionType
import com.jalvavia.tvmanager.data.Channel
import databinding.AbstractChannelItemBinding

/**
 * Shows a transparent snackbar describing a favourite, lock or unlock
 * action performed on a channel.
 */
object ChannelOperationSnackbar {

    @JvmStatic
    @SuppressLint("UseCompatLoadingForDrawables")
    fun showChannelOperation(
        fragment: Fragment,
        type: ChannelActionType,
        channel: Channel,
    ) {
        val view = View.inflate(fragment.view?.context, R.layout.snackbar_channel_operation, null)
        val binding: AbstractChannelItemBinding = AbstractChannelItemBinding.bind(view)

        // The text is empty and the duration is 3000 ms; the default children are removed next, so
        // only the bound layout shows.
        val snackbar: Snackbar = Snackbar.make(fragment.requireView(), "", 3000)
        (snackbar.getView() as ViewGroup).removeAllViews()
        (snackbar.getView() as ViewGroup).addView(binding.root)
        snackbar.getView().setPadding(0, 10, 0, 0)
        // Elevation stays in effect after the background below is made transparent, so the custom
        // layout still sits raised.
        snackbar.getView().setElevation(15F)

        // The cast assumes the snackbar view's params are FrameLayout params; any other params
        // type throws ClassCastException.
        val params: FrameLayout.LayoutParams =
            snackbar.getView().getLayoutParams() as FrameLayout.LayoutParams
        // Both dimensions wrap the custom layout instead of keeping the snackbar's default size.
        params.height = FrameLayout.LayoutParams.WRAP_CONTENT
        params.width = FrameLayout.LayoutParams.WRAP_CONTENT
        params.gravity = 65
        snackbar.getView().setLayoutParams(params)

        // The channel is bound once before the branch; each branch only sets the title and icon.
        binding.setChannel(channel)
        // Each branch loads its icon through Context.getDrawable, which is the call the function's
        // SuppressLint covers.
        when (type) {
            ChannelActionType.FAV_CHANNEL -> {
                binding.setActionTitle("Fav Channel")
                binding.actionIcon.background = fragment
                    .requireContext()
                    .getDrawable(R.drawable.ic_fav)
            }

            ChannelActionType.LOCK_CHANNEL -> {
                binding.setActionTitle("Lock Channel")
                binding.actionIcon.background = fragment
                    .requireContext()
                    .getDrawable(R.drawable.ic_lock)
            }

            ChannelActionType.UNLOCK_CHANNEL -> {
                binding.setActionTitle("Unlock Channel")
                binding.actionIcon.background = fragment
                    .requireContext()
                    .getDrawable(R.drawable.ic_unlock)
            }
        }

        // With a transparent background, only the custom layout's own drawing is visible.
        snackbar.getView().setBackgroundColor(
            ContextCompat.getColor(
                fragment.view?.context ?: null!!,
                android.R.color.transparent
            )
        )
        snackbar.show()
    }
}
