/*
 * Holds the favourite-category list view and a CategoryAdapter. A subclass's setAdapter stores the
 * adapter that getAdapter returns.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalvavia.customview.smartlistview.SmartListView;
import lists.CategoryAdapter;

/**
 * Base of the favourite-category picker (fragment_select_fav_category): the category list and its
 * adapter.
 */
public abstract class SmartListBindingBase extends ViewDataBinding {
    public final SmartListView tvFavCategoryList;

    /**
     * Null until a subclass's setAdapter assigns it. This base never attaches it to the list view.
     */
    protected CategoryAdapter adapter;

    protected SmartListBindingBase(Object bindingComponent, View root, SmartListView tvFavCategoryList) {
        super(bindingComponent, root, 0);
        this.tvFavCategoryList = tvFavCategoryList;
    }

    public abstract void setAdapter(CategoryAdapter adapter);

    public CategoryAdapter getAdapter() {
        return adapter;
    }
}
