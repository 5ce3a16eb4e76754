/*
 * Holds the movie grid header's category text, root layout and search button, plus the bound
 * CategoryItem. It has the same shape as SearchBindingBase, with root first and binding component
 * last in the constructor.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import category.CategoryItem;

/**
 * Binding of layout_vod_header, the header of the movie grid: the category's name and the search
 * button.
 */
public abstract class SeriesHeaderBinding extends ViewDataBinding {
    public final AppCompatTextView headerText;
    public final ConstraintLayout rootLayout;
    public final MaterialButton searchButton;

    /**
     * Null until a subclass's setCategory assigns it, so getCategory can return null.
     */
    protected CategoryItem category;

    /**
     * Three views of different types follow the root, so a wrong order fails to compile, unlike
     * the all-button constructors.
     */
    public SeriesHeaderBinding(View _root, AppCompatTextView headerText, ConstraintLayout rootLayout,
            MaterialButton searchButton, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.headerText = headerText;
        this.rootLayout = rootLayout;
        this.searchButton = searchButton;
    }

    public CategoryItem getCategory() {
        return category;
    }

    public abstract void setCategory(CategoryItem category);
}
