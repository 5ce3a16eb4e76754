/*
 * Abstract binding for a row with a label and a switch, plus a CategoryItem variable that
 * subclasses store through setItem.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import category.CategoryItem;

/**
 * Base of a hide-category row (item_edit_category): the name and the shown/hidden switch.
 */
public abstract class AbstractHideToggleBinding extends ViewDataBinding {
    public final AppCompatTextView categoryName;
    public final SwitchCompat toggle;

    protected CategoryItem category;

    protected AbstractHideToggleBinding(Object bindingComponent, View root, AppCompatTextView categoryName,
                                        SwitchCompat toggle) {
        // With zero observer slots the base class can register no listener, so the category is
        // only a plain field.
        super(bindingComponent, root, 0);
        this.categoryName = categoryName;
        this.toggle = toggle;
    }

    public abstract void setItem(CategoryItem category);
}
