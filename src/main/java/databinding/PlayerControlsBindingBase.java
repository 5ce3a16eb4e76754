/*
 * Holds the control bar's root layout and seven MaterialButtons for a concrete subclass. The
 * constructor copies each argument into its field, and the count of 0 passed to the superclass
 * means no observable fields are tracked.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of player_android_controller: the control bar's root and its seven transport buttons.
 */
public abstract class PlayerControlsBindingBase extends ViewDataBinding {
    public final MaterialButton forwardButton;
    public final MaterialButton infoButton;
    public final ConstraintLayout rootLayout;
    public final MaterialButton nextButton;
    public final MaterialButton playButton;
    public final MaterialButton previousButton;
    public final MaterialButton rewindButton;
    public final MaterialButton resetButton;

    /**
     * Seven parameters share the MaterialButton type, so order alone decides which view each field
     * gets. Swapping forward and rewind, for example, still compiles but binds the wrong buttons.
     * Unlike most bases here, this constructor is public.
     */
    public PlayerControlsBindingBase(Object _bindingComponent, View _root, MaterialButton forwardButton,
            MaterialButton infoButton, ConstraintLayout rootLayout, MaterialButton nextButton,
            MaterialButton playButton, MaterialButton previousButton, MaterialButton rewindButton,
            MaterialButton resetButton) {
        super(_bindingComponent, _root, 0);
        this.forwardButton = forwardButton;
        this.infoButton = infoButton;
        this.rootLayout = rootLayout;
        this.nextButton = nextButton;
        this.playButton = playButton;
        this.previousButton = previousButton;
        this.rewindButton = rewindButton;
        this.resetButton = resetButton;
    }
}
