package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.jalvavia.customview.smartlistview.SmartListView;

/**
 * Base of the TV hide-category list (fragment_tv_category_hide_list): btnPast selects all, btnText
 * unselects all (as TvCategoryHideListFragment wires them: btnPast to select-all, btnText to
 * unselect-all), btnRecord saves; the list is rvCategories, which the listeners call categoryList.
 */
public abstract class CategoryEditBindingBase extends ViewDataBinding {
    public final MaterialButton btnRecord;
    public final MaterialButton btnText;
    public final MaterialButton btnPast;
    public final SmartListView rvCategories;
    public final SmartListView categoryList;

    protected CategoryEditBindingBase(View root, MaterialButton save, MaterialButton selectAll,
                                      MaterialButton unselectAll, SmartListView rvCategories, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.btnRecord = save;
        this.btnText = unselectAll;
        this.btnPast = selectAll;
        this.rvCategories = rvCategories;
        this.categoryList = rvCategories;
    }
}
