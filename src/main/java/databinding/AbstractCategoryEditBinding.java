package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;
import com.google.android.material.button.MaterialButton;

/**
 * Base of the category options menu (fragment_category_menu). The layout's buttons, by id: add_category
 * opens the category, delete_category closes the menu, edit_category edits, hide shows the category list,
 * lock locks and move saves the category order.
 */
public abstract class AbstractCategoryEditBinding extends ViewDataBinding {
    public final MaterialButton openButton;
    public final MaterialButton closeButton;
    public final MaterialButton editButton;
    public final MaterialButton showButton;
    public final MaterialButton lockButton;
    public final MaterialButton saveButton;

    protected AbstractCategoryEditBinding(Object bindingComponent, View root, MaterialButton addCategory,
                                          MaterialButton deleteCategory, MaterialButton editCategory,
                                          MaterialButton hide, MaterialButton lock, MaterialButton move) {
        super(bindingComponent, root, 0);
        this.openButton = addCategory;
        this.closeButton = deleteCategory;
        this.editButton = editCategory;
        this.showButton = hide;
        this.lockButton = lock;
        this.saveButton = move;
    }

    public static AbstractCategoryEditBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_category_menu, null, false);
    }
}
