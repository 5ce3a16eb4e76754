package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.chaos.view.PinView;

/**
 * Base of the PIN dialog (fragment_pin): the PIN field.
 */
public abstract class PinBindingBase extends ViewDataBinding {
    public final PinView pinView;

    protected PinBindingBase(Object bindingComponent, View root, PinView pinView) {
        super(bindingComponent, root, 0);
        this.pinView = pinView;
    }
}
