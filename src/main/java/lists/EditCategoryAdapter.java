package lists;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.fourk.general.R;

import databinding.AbstractHideToggleBinding;

import adapter.BaseListAdapter;

import category.CategoryItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class EditCategoryAdapter extends BaseListAdapter<CategoryItem, AbstractHideToggleBinding> {
    public final Context context;

    public EditCategoryAdapter(Context context, List<CategoryItem> data) {
        // Edit rows reuse the category selection drawable with their own layout.
        super(context, R.layout.item_edit_category, R.drawable.category_selected, false, data);
        this.context = context;
    }

    @Override
    public final void bindItem(int position) {
        CategoryItem category = (CategoryItem)this.getItem(position);
        AbstractHideToggleBinding binding = this.binding;
        binding.setItem(category);
        Context context;
        TextView categoryName;
        // The selected row gets yellow text and the others get white; both branches set a colour
        // so an earlier bind's colour does not remain.
        if (this.selectedPosition == position) {
            categoryName = binding.categoryName;
            context = this.context;
            categoryName.setTextColor(context.getColor(R.color.dark_main_yellow));
        } else {
            categoryName = binding.categoryName;
            context = this.context;
            categoryName.setTextColor(context.getColor(R.color.white));
        }

        // The switch is on while the category is not hidden
        SwitchCompat toggle;
        boolean checked;
        // A category whose selected flag is true shows the switch on; any other value shows it off.
        // Both branches set the switch on every bind.
        // The hide lists keep the choice being edited in selected (shown), which starts as not hidden
        // and is what select-all, unselect-all and save act on.
        if (!category.selected) {
            toggle = binding.toggle;
            checked = false;
            toggle.setChecked(checked);
        } else {
            toggle = binding.toggle;
            checked = true;
            toggle.setChecked(checked);
        }

    }
}
