package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import ad.ItemData;

/**
 * Base of a season row (item_season): the season label.
 */
public abstract class ItemTextBase extends ViewDataBinding {
    public final AppCompatTextView textView;

    protected ItemData mItem;

    protected ItemTextBase(Object bindingComponent, View root, AppCompatTextView textView) {
        super(bindingComponent, root, 0);
        this.textView = textView;
    }

    public abstract void setItem(ItemData item);
}
