/*
 * Binds category rows in a list. Each row's binding gets its item, and the label is yellow at the
 * adapter's selected position and white elsewhere. A lock icon shows only for locked categories.
 * The short constructor supplies the category row layout and selection drawable to the base
 * adapter.
 */
package lists;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.util.AppUtils;

import com.fourk.general.R;

import databinding.CategoryItemBinding;

import adapter.BaseListAdapter;

import category.CategoryItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CategoryAdapter extends BaseListAdapter<CategoryItem, CategoryItemBinding> {
    public final Context context;

    /**
     * The layout and selector resources go to the base adapter, which supplies the binding,
     * getItem and selectedPosition that bindItem uses.
     */
    public CategoryAdapter(Context context, int resource, @SuppressLint({"ResourceType"}) int selector, List<CategoryItem> data) {
        super(context, resource, selector, false, data);
        this.context = context;
    }

    public CategoryAdapter(Context context, List data) {
        this(context, R.layout.item_category, R.drawable.category_selected, (List)data);
    }

    @Override
    public final void bindItem(int position) {
        // Both branches below set the colour and the icon explicitly, so nothing left on the
        // binding by an earlier bind survives.
        CategoryItem category = (CategoryItem)this.getItem(position);
        CategoryItemBinding binding = this.binding;
        binding.setItem(category);
        TextView categoryText;
        Context context;
        int color;
        if (this.selectedPosition == position) {
            categoryText = binding.categoryText;
            context = this.context;
            color = R.color.dark_main_yellow;
            categoryText.setTextColor(context.getColor(color));
        } else {
            categoryText = binding.categoryText;
            context = this.context;
            color = R.color.white;
            categoryText.setTextColor(context.getColor(color));
        }

        AppCompatImageView lockIcon;
        // locked is compared with true, so a null flag hides the icon just as false does.
        if (Intrinsics.areEqual(category.locked, true)) {
            lockIcon = binding.lockIcon;
            AppUtils.show(lockIcon);
        } else {
            lockIcon = binding.lockIcon;
            AppUtils.hide(lockIcon);
        }
    }
}
