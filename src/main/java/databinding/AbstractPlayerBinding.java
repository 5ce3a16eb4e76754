/*
 * Abstract binding for a series player screen that keeps its video view, container, spinner and a
 * nested controller binding as final fields set once; it declares no variable of its own.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Base of the series player (fragment_series_player): the video view, the spinner and the included
 * controller.
 */
public abstract class AbstractPlayerBinding extends ViewDataBinding {
    public final PlayerControllerBinding controller;
    public final PlayerView exoPlayerView;
    public final ConstraintLayout container;
    public final SpinKitView spin;

    protected AbstractPlayerBinding(Object bindingComponent, View root, PlayerControllerBinding controller,
                                    PlayerView exoPlayerView, ConstraintLayout container, SpinKitView spin) {
        // One observer slot, matching the one nested binding, the controller; the plain views need
        // none.
        super(bindingComponent, root, 1);
        this.controller = controller;
        this.exoPlayerView = exoPlayerView;
        this.container = container;
        this.spin = spin;
    }
}
