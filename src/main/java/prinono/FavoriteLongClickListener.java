/*
 * Handles the click that flips a category's hidden state. It reads the long-clicked position from
 * the fragment's category list and asks the category view model to toggle that item. It then
 * writes the flipped flag into the adapter's item, redraws the list and finally calls the dismiss
 * callback with Unit.
 */
package prinono;

import android.view.View;

import com.jalvavia.mytv.ui.tv.BaseModernTvFragment;

import category.CategoryItem;

import databinding.PlayerBindingBase;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteLongClickListener implements android.view.View.OnClickListener {
    public final Function1 callback;
    public final BaseModernTvFragment fragment;

    public FavoriteLongClickListener(Function1 callback, BaseModernTvFragment fragment, int type) {
        this.callback = callback;
        this.fragment = fragment;
    }

    // Flips the hidden flag of the long-clicked category
    @Override
    public final void onClick(View view) {
        Function1 callback = this.callback;
        BaseModernTvFragment fragment = this.fragment;
        // Throws NullPointerException before anything changes if the listener was built with a
        // null callback.
        Intrinsics.checkNotNullParameter(callback, "$clickWithDismiss");
        PlayerBindingBase binding = fragment.binding;

        // The position comes from the category list's last long-click. The clicked view is not
        // used.
        int position = binding.tvCategoryList.getLongClickedPosition();
        CategoryItem item = fragment.getCategoryAdapter().getItem(position);
        fragment.getCategoryViewModel().toggleHidden(item);
        // The adapter's item is set to the opposite of the flag read from item, with null read as
        // not hidden, so null becomes true.
        fragment.getCategoryAdapter().items.get(position).hidden = true ^ Intrinsics.areEqual(item.hidden, true);
        // Redraws every row after the flag change. The callback runs only after this.
        fragment.getCategoryAdapter().notifyDataSetChanged();
        callback.invoke(kotlin.Unit.INSTANCE);
    }
}
