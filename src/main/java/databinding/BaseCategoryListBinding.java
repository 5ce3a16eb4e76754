/*
 * Abstract base for list screens that keeps a save button, select-all and unselect-all buttons and
 * a SmartListView, each assigned once by a subclass constructor.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.jalvavia.customview.smartlistview.SmartListView;

public abstract class BaseCategoryListBinding extends ViewDataBinding {

    public final MaterialButton saveButton;
    public final MaterialButton selectAllButton;
    public final MaterialButton unselectAllButton;
    public final SmartListView categoryList;

    public BaseCategoryListBinding(View view, MaterialButton saveButton, MaterialButton selectAllButton, MaterialButton unselectAllButton, SmartListView categoryList, Object dataBindingComponent) {
        // A local field count of 0 means bindings built on this class observe no LiveData or
        // observable fields.
        super(dataBindingComponent, view, 0);
        this.categoryList = categoryList;
        this.saveButton = saveButton;
        this.selectAllButton = selectAllButton;
        this.unselectAllButton = unselectAllButton;
    }

}
