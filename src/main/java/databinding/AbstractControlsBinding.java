package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of bindings that expose no views (layout_player_controller, header_channel_list).
 */
public abstract class AbstractControlsBinding extends ViewDataBinding {
    protected AbstractControlsBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
