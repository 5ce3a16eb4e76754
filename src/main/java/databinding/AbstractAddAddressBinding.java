/*
 * Holds the two views of a data-binding layout as final fields, so callers reach the field and
 * button without lookups; subclasses supply the views through the constructor.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Base of the add-category form (fragment_add_category): the name field and the save button.
 */
public abstract class AbstractAddAddressBinding extends ViewDataBinding {
    public final MaterialButton btnSave;
    public final TextInputEditText etAddress;

    protected AbstractAddAddressBinding(Object bindingComponent, View root, MaterialButton btnSave,
                                        TextInputEditText etAddress) {
        // Zero tells ViewDataBinding that this binding observes no local observable fields.
        super(bindingComponent, root, 0);
        this.btnSave = btnSave;
        this.etAddress = etAddress;
    }
}
