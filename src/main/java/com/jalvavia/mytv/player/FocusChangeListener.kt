/*
 * Shows a floating caption for whichever player control holds focus, as a function object used
 * where a (View, Boolean) focus callback is expected. When a control gains focus, it is enlarged,
 * its label goes into the controller's info text, and that text is re-anchored above it. When a
 * control loses focus, it shrinks back and the text is hidden. All controls share the single
 * caption through the controller's binding.
 */
package com.jalvavia.mytv.player

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fourk.general.R
import extensions.hide
import extensions.show

/**
 * Keeps the controller only to reach its binding, so one instance can serve every control because
 * the focused view arrives with each call.
 */
class FocusChangeListener(private val controller: PlayerMediaController) :
    (View, Boolean) -> Unit {
    override fun invoke(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            controller.binding.infoText.show()
            view.animate().scaleX(1.1f).scaleY(1.1f).start()
            // An id not listed here leaves the caption with whatever text it last held, since the
            // when has no else branch.
            when (view.id) {
                R.id.audios -> controller.binding.infoText.text =
                    view.context.getString(R.string.audios)
                R.id.forward_button -> controller.binding.infoText.text =
                    view.context.getString(R.string.forward)
                R.id.info -> controller.binding.infoText.text =
                    view.context.getString(R.string.info)
                R.id.next_button -> controller.binding.infoText.text =
                    view.context.getString(R.string.next)
                R.id.play_button -> controller.binding.infoText.text =
                    view.context.getString(R.string.play_pause)
                R.id.previous_button -> controller.binding.infoText.text =
                    view.context.getString(R.string.previous)
                R.id.rewind_button -> controller.binding.infoText.text =
                    view.context.getString(R.string.rewind)
                R.id.sizes -> controller.binding.infoText.text =
                    view.context.getString(R.string.sizes)
                R.id.stop_button -> controller.binding.infoText.text =
                    view.context.getString(R.string.stop)
                R.id.subtitles -> controller.binding.infoText.text =
                    view.context.getString(R.string.subtitles)
            }
            // Anchor the info text to the focused control
            val params =
                controller.binding.layout.findViewById<AppCompatTextView>(R.id.info_text)!!.layoutParams as ConstraintLayout.LayoutParams
            // startToStart with endToEnd centres the caption horizontally on the control, and
            // bottomToTop puts its bottom edge at the control's top, so it sits just above it.
            params.startToStart = view.id
            params.endToEnd = view.id
            params.bottomToTop = view.id
            params.leftToLeft = view.id
            // Assigning the params back is what applies the new constraints, because setting
            // layoutParams requests a fresh layout.
            controller.binding.infoText.findViewById<AppCompatTextView>(R.id.info_text)!!.layoutParams =
                params

        } else {
            // Returns to scale 1.0, undoing the 1.1 enlargement from the focus-gain branch.
            view.animate().scaleX(1.0f).scaleY(1.0f).start()
            controller.binding.infoText.hide()
        }
    }
}
