package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.jalvavia.customview.smartlistview.SmartListView;

/**
 * Binding of fragment_series_category_hide_list: the series categories to hide or show, and the
 * buttons that select them all, none, or save the choice.
 */
public abstract class SeriesCategoryHideBinding extends ViewDataBinding {
    public final MaterialButton saveButton;
    public final MaterialButton selectAllButton;
    public final MaterialButton unselectAllButton;
    public final SmartListView categoryList;

    public SeriesCategoryHideBinding(View _root, MaterialButton saveButton, MaterialButton selectAllButton,
            MaterialButton unselectAllButton, SmartListView categoryList, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.saveButton = saveButton;
        this.selectAllButton = selectAllButton;
        this.unselectAllButton = unselectAllButton;
        this.categoryList = categoryList;
    }
}
