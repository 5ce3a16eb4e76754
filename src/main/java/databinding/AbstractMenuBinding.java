package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of a bar of menu buttons (layout_infobar_buttons, and the customview module's
 * channel/category layout).
 */
public abstract class AbstractMenuBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    protected AbstractMenuBinding(Object bindingComponent, View root, ConstraintLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
    }
}
