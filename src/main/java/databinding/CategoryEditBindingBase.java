package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.jalvavia.customview.smartlistview.SmartListView;

/**
 * Base of the TV hide-category list (fragment_tv_category_hide_list): the category list and the
 * buttons that select them all, none, or save the choice.
 */
public abstract class CategoryEditBindingBase extends ViewDataBinding {
    public final MaterialButton saveButton;
    public final MaterialButton unselectAllButton;
    public final MaterialButton selectAllButton;
    public final SmartListView categoryList;

    protected CategoryEditBindingBase(View root, MaterialButton save, MaterialButton selectAll,
                                      MaterialButton unselectAll, SmartListView categoryList, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.saveButton = save;
        this.unselectAllButton = unselectAll;
        this.selectAllButton = selectAll;
        this.categoryList = categoryList;
    }
}
