/*
 * Holds typed references to a control bar's root layout and its seven buttons, for a concrete
 * binding class to fill. It binds no variables and keeps no state beyond these final fields.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of player_vlc_controller, the control bar included by fragment_movie_vlc_player. Its
 * buttons in layout order: previous, rewind, play, reset, forward,
 * next, info.
 */
public abstract class IncludedLayoutBinding extends ViewDataBinding {
    public final MaterialButton forwardButton;
    public final MaterialButton infoButton;
    public final ConstraintLayout rootLayout;
    public final MaterialButton nextButton;
    public final MaterialButton playButton;
    public final MaterialButton previousButton;
    public final MaterialButton rewindButton;
    public final MaterialButton resetButton;

    /**
     * Parameters follow the field order, not the layout order; all seven buttons share one type,
     * so a swapped argument compiles and silently moves a field.
     */
    public IncludedLayoutBinding(Object _bindingComponent, View _root, MaterialButton forwardButton,
            MaterialButton infoButton, ConstraintLayout rootLayout, MaterialButton nextButton,
            MaterialButton playButton, MaterialButton previousButton, MaterialButton rewindButton,
            MaterialButton resetButton) {
        // The final 0 means no observable fields are tracked.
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
