package prinono;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalvavia.mytv.ui.tv.BaseModernTvFragment;

import category.CategoryItem;

import databinding.PlayerBindingBase;

import se.l_2;

import te.f_2;

public final class FavoriteLongClickListener implements android.view.View.OnClickListener {
    public final l_2 callback;
    public final BaseModernTvFragment fragment;

    public FavoriteLongClickListener(l_2 callback, BaseModernTvFragment fragment, int type) {
        this.callback = callback;
        this.fragment = fragment;
    }

    // Flips the hidden flag of the long-clicked category
    @Override
    public final void onClick(View view) {
        l_2 callback = this.callback;
        BaseModernTvFragment fragment = this.fragment;
        int position = BaseModernTvFragment.DEFAULT_ZERO;
        f_2.f("$clickWithDismiss", callback);
        f_2.f("this$0", fragment);
        ViewDataBinding binding = fragment.binding;
        f_2.c(binding);

        // The long-clicked position is read at click time and used for both the adapter lookup and
        // the data entry below.
        position = ((PlayerBindingBase)binding).categoryList.getLongClickedPosition();
        CategoryItem item = fragment.getCategoryAdapter().getItem(position);
        // The view model and the adapter's own data entry are both updated.
        fragment.getCategoryViewModel().toggleHidden(item);
        fragment.getCategoryAdapter().data.get(position).hidden = true ^ f_2.a(item.hidden, true);
        // Redraws the list so the row shows the new hidden state.
        fragment.getCategoryAdapter().notifyDataSetChanged();
        callback.b(ke.j_2.a);
    }
}
