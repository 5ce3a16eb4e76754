/*
 * Holds the text view of a season row and the season it shows. setItem is abstract, so the
 * concrete binding decides how the season reaches the view.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import seriesdata.Season;

/**
 * Base of a season row (item_season): the season's title.
 */
public abstract class ItemTextBase extends ViewDataBinding {
    public final AppCompatTextView textView;

    /**
     * Protected so a subclass's setItem can store the season; it is null until then.
     */
    protected Season mItem;

    protected ItemTextBase(Object bindingComponent, View root, AppCompatTextView textView) {
        super(bindingComponent, root, 0);
        this.textView = textView;
    }

    public abstract void setItem(Season item);
}
