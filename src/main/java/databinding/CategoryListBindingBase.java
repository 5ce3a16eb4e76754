/*
 * Abstract binding that holds one list view as a final field and declares no variable, so it only
 * runs the base binding cycle.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalvavia.customview.smartlistview.SmartListView;

/**
 * Base of the TV settings screen (fragment_tv_settings): one category list.
 */
public abstract class CategoryListBindingBase extends ViewDataBinding {
    public final SmartListView tvEditCategoryList;

    protected CategoryListBindingBase(Object bindingComponent, View root, SmartListView tvEditCategoryList) {
        super(bindingComponent, root, 0);
        this.tvEditCategoryList = tvEditCategoryList;
    }
}
