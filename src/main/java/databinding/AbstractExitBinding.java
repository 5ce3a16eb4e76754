/*
 * Abstract binding for a dialog with a title and two buttons; it declares no variable, so the
 * three final fields are its whole surface.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Base of the two-button exit dialog (fragment_simple_exit_dialog): title, cancel and confirm
 * (exit).
 */
public abstract class AbstractExitBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;
    public final MaterialButton cancelButton;
    public final MaterialButton confirmButton;

    /**
     * The argument order differs from the base constructor, with root first and component last,
     * and the exit button becomes confirmButton.
     */
    protected AbstractExitBinding(View root, AppCompatTextView header, MaterialButton cancel,
                                  MaterialButton exit, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.titleText = header;
        this.cancelButton = cancel;
        this.confirmButton = exit;
    }
}
