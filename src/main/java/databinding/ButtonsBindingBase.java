/*
 * Abstract binding for a two-button dialog whose static inflate builds the layout and returns it
 * typed as this class.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;
import com.google.android.material.button.MaterialButton;

/**
 * Base of the "save changes?" dialog (fragment_exit_save_dialog): discard and save.
 */
public abstract class ButtonsBindingBase extends ViewDataBinding {
    public final MaterialButton discardButton;
    public final MaterialButton saveButton;

    protected ButtonsBindingBase(View root, MaterialButton cancel, MaterialButton save,
                                 Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.discardButton = cancel;
        this.saveButton = save;
    }

    /**
     * Inflates with no parent and without attaching, so the caller places the root; the return
     * type comes from inference, so the layout's binding must extend this class or the call fails
     * with a cast error.
     */
    public static ButtonsBindingBase inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_exit_save_dialog, null, false);
    }
}
