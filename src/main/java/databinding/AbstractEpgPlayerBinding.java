package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Binding of fragment_epg_player: the player view, its spinner and the included player_controller.
 */
public abstract class AbstractEpgPlayerBinding extends ViewDataBinding {
    public final PlayerControllerBinding controllerInclude;
    public final PlayerView exoPlayerView;
    public final SpinKitView spin;

    public AbstractEpgPlayerBinding(Object _bindingComponent, View _root, PlayerControllerBinding controllerInclude,
            PlayerView exoPlayerView, SpinKitView spin) {
        // The included controller is the one observed field.
        super(_bindingComponent, _root, 1);
        this.controllerInclude = controllerInclude;
        this.exoPlayerView = exoPlayerView;
        this.spin = spin;
    }
}
