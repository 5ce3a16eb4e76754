/*
 * Abstract binding for a category row, holding an icon and a text as final fields and a
 * CategoryItem variable that subclasses store through setItem; the base class is told to observe
 * no fields.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import category.CategoryItem;

/**
 * Base of a category row (item_category): the name and the lock icon.
 */
public abstract class CategoryItemBinding extends ViewDataBinding {
    public final AppCompatImageView lockIcon;
    public final AppCompatTextView categoryText;

    protected CategoryItem category;

    protected CategoryItemBinding(Object bindingComponent, View root, AppCompatImageView lockIcon,
                                  AppCompatTextView categoryText) {
        super(bindingComponent, root, 0);
        this.lockIcon = lockIcon;
        this.categoryText = categoryText;
    }

    public abstract void setItem(CategoryItem category);
}
