/*
 * Abstract binding for a date header: one text view as a final field and a String date that
 * subclasses store through setDate.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the EPG date header (item_epg_date): one date text.
 */
public abstract class EpgDateBinding extends ViewDataBinding {
    public final AppCompatTextView dateText;

    protected String date;

    protected EpgDateBinding(Object bindingComponent, View root, AppCompatTextView dateText) {
        super(bindingComponent, root, 0);
        this.dateText = dateText;
    }

    public abstract void setDate(String date);
}
