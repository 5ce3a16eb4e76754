package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.jalvavia.customview.smartlistview.SmartListView;

/**
 * Base of the TV hide-category list (fragment_tv_category_hide_list): btnText selects all, btnPast
 * unselects all, btnRecord saves.
 */
public abstract class CategoryEditBindingBase extends ViewDataBinding {
    public final MaterialButton btnRecord;
    public final MaterialButton btnText;
    public final MaterialButton btnPast;
    public final SmartListView rvCategories;

    protected CategoryEditBindingBase(View root, MaterialButton save, MaterialButton selectAll,
                                      MaterialButton unselectAll, SmartListView rvCategories, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.btnRecord = save;
        this.btnText = selectAll;
        this.btnPast = unselectAll;
        this.rvCategories = rvCategories;
    }
}
