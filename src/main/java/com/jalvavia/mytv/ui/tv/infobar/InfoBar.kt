/*
 * A ConstraintLayout overlay of buttons that shows itself for a limited time and hides when a
 * countdown ends. setListener wires every button's focus handler and forwards its clicks to a
 * listener, so it must be called before the buttons do anything. Focusing a button restarts the
 * visible period at 5 s, enlarges the button and centres a shared label under it. show() replaces
 * hideTimer with a new countdown whose finish calls hide(), which cancels that timer and hides the
 * view.
 */
package com.jalvavia.mytv.ui.tv.infobar

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.util.AppUtils
import com.fourk.general.R
import com.google.android.material.button.MaterialButton
import databinding.InfoBarBinding
import infobar.InfoBarListener

class InfoBar @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context,attrs,0) {

    /**
     * In milliseconds; every focus gain passes it to show().
     */
    private val timeoutMillis = 5000
    /**
     * Inflated with attachToRoot true, so the layout's views become children of this InfoBar and
     * setConstraintInfoText can constrain against them.
     */
    var binding: InfoBarBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_infobar, this, true)
    /**
     * Placeholder timer so hideTimer is never unset; hide() and show() can always cancel it. It
     * finishes after 3 s and does nothing.
     */
    private var hideTimer = object : CountDownTimer(3L * 1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() = Unit
    }.start()


    fun setListener(listener: mc.InfoBarListener){
        // These nine buttons show their label on focus; the three calls below pass empty text and
        // false, so focusing them hides the label.
        setFocusListener(binding.channelsButton,context.getString(R.string.channels),true)
        setFocusListener(binding.addCategory, context.getString(R.string.add_category),true)
        setFocusListener(binding.epgButton, context.getString(R.string.epg),true)
        setFocusListener(binding.favorite, context.getString(R.string.favorite),true)
        setFocusListener(binding.lock, context.getString(R.string.lock),true)
        setFocusListener(binding.unlock, context.getString(R.string.unlock),true)
        setFocusListener(binding.hide, context.getString(R.string.hide),true)
        setFocusListener(binding.search, context.getString(R.string.search),true)
        setFocusListener(binding.settings, context.getString(R.string.settings),true)

        setFocusListener(binding.channels,"", false)
        setFocusListener(binding.actions,"", false)
        setFocusListener(binding.epg, "",false)

        // mc.InfoBarListener is an InfoBarListener that takes each click as its InfoBarButton.
        setClickListeners(listener)

    }

    fun show(infobarTimeout: Int) {
        // When the bar is already visible, the running countdown is cancelled before its
        // replacement starts, so an older timer cannot hide it early; e.g. focus at 0 s and again
        // at 3 s with 5000 ms hides at about 8 s.
        hideTimer = if (visibility == View.VISIBLE) {
            hideTimer.cancel()
            AppUtils.show(this)
            object : CountDownTimer(infobarTimeout.toLong(), 1000) {
                // Each one-second tick shows the bar again, so if something else hides it, it
                // comes back until the countdown ends.
                override fun onTick(millisUntilFinished: Long) {
                    AppUtils.show(this@InfoBar)
                }

                override fun onFinish() {
                    hide()
                }
            }
        } else {
            object : CountDownTimer(infobarTimeout.toLong(), 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    AppUtils.show(this@InfoBar)
                }

                override fun onFinish() {
                    hide()
                }
            }
        }.start()
        // Shows the bar at once, in both branches.
        AppUtils.show(this)
    }


    fun setFavoriteText(text: String){
            // Replaces the favorite button's focus listener; the new text appears on the next
            // focus gain, not in a label already on screen.
            setFocusListener(binding.favorite,text,true)

    }

    /**
     * Hide the infobar.
     */
    fun hide() {
        // Cancelling first keeps the current countdown from calling hide() again when it finishes.
        hideTimer.cancel()
        AppUtils.hide(this)
    }



    private fun setClickListeners(listener: InfoBarListener){


        binding.addCategory.setOnClickListener{listener.onAddCategoryButtonClicked()}
        binding.channelsButton.setOnClickListener { listener.onChannelListButtonClicked() }
        binding.epgButton.setOnClickListener{listener.onEPGClicked()}
        // Each boolean is fixed per button (favorite false, lock true, unlock false); what it
        // means is left to the listener.
        binding.favorite.setOnClickListener { listener.onAddFavoriteButtonClicked(false) }
        binding.lock.setOnClickListener{listener.onLockButtonClicked(true)}
        binding.unlock.setOnClickListener{listener.onUnlockButtonClicked(false)}
        binding.hide.setOnClickListener{listener.onHideButtonClicked()}
        binding.search.setOnClickListener{listener.onSearchButtonClicked()}
        binding.settings.setOnClickListener{listener.onSettingsButtonClicked(true)}
        binding.channels.setOnClickListener{listener.onChannelListClicked(false)}
        binding.actions.setOnClickListener{listener.onActionsButtonClicked(false)}
        binding.epg.setOnClickListener{listener.onEPGDateClicked(true)}


    }

    // Anchors the button label to the focused view
    private fun setConstraintInfoText(view: View){
        // Pinning start/end and left/right to the same view id centres the label horizontally on
        // that button, which must have an id and sit in this ConstraintLayout.
        val params = binding.buttonText.layoutParams as ConstraintLayout.LayoutParams
        params.startToStart = view.id
        params.endToEnd = view.id
        params.leftToLeft = view.id
        params.rightToRight = view.id
        binding.buttonText.layoutParams = params
    }

    fun setFocusListener(button: MaterialButton, text: String, visible: Boolean){
        // Setting it again replaces the button's earlier focus listener.
        button.setOnFocusChangeListener { view, hasFocus -> onButtonFocusChange(text,visible,view,hasFocus)}
    }

    private fun onButtonFocusChange(text: String, visible: Boolean, view: View, hasFocus: Boolean){
        if (hasFocus){
            show(timeoutMillis)
            // The button grows to 1.1x on focus and shrinks back on loss; the label's text and
            // position change only on focus gain, so after focus leaves, the label stays at the
            // last focused button.
            view.animate().scaleX(1.1f).scaleY(1.1f).start()
            binding.buttonText.text = text
            setConstraintInfoText(view)
            val label = binding.buttonText
            if (visible) AppUtils.show(label) else AppUtils.hide(label)
        }else{
            view.animate().scaleX(1f).scaleY(1f).start()
        }
    }

}
