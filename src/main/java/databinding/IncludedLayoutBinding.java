package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of player_vlc_controller, the control bar included by fragment_movie_vlc_player. Its
 * buttons are numbered: first previous, second rewind, third play, fourth reset, fifth forward,
 * sixth next, seventh info.
 */
public abstract class IncludedLayoutBinding extends ViewDataBinding {
    public final MaterialButton fifthButton;
    public final MaterialButton seventhButton;
    public final ConstraintLayout rootLayout;
    public final MaterialButton sixthButton;
    public final MaterialButton thirdButton;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton fourthButton;

    public IncludedLayoutBinding(Object _bindingComponent, View _root, MaterialButton fifthButton,
            MaterialButton seventhButton, ConstraintLayout rootLayout, MaterialButton sixthButton,
            MaterialButton thirdButton, MaterialButton firstButton, MaterialButton secondButton,
            MaterialButton fourthButton) {
        super(_bindingComponent, _root, 0);
        this.fifthButton = fifthButton;
        this.seventhButton = seventhButton;
        this.rootLayout = rootLayout;
        this.sixthButton = sixthButton;
        this.thirdButton = thirdButton;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.fourthButton = fourthButton;
    }
}
