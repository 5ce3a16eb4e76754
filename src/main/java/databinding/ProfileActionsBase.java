/*
 * Exposes the four portal action buttons (connect, delete, direct connect, edit) to a concrete
 * binding. There is no bound data and there are zero observed fields.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of fragment_portal_choice: what can be done with a portal.
 */
public abstract class ProfileActionsBase extends ViewDataBinding {
    public final MaterialButton connect;
    public final MaterialButton delete;
    public final MaterialButton directConnect;
    public final MaterialButton edit;

    /**
     * All four parameters are MaterialButtons, so their order alone maps each view to its field.
     */
    public ProfileActionsBase(Object _bindingComponent, View _root, MaterialButton connect, MaterialButton delete,
            MaterialButton directConnect, MaterialButton edit) {
        super(_bindingComponent, _root, 0);
        this.connect = connect;
        this.delete = delete;
        this.directConnect = directConnect;
        this.edit = edit;
    }
}
