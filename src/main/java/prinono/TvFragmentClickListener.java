/*
 * Runs one of two actions on the TV fragment when clicked, then calls the dismiss callback with
 * Unit. Type 0 toggles the lock of the fragment's currently selected channel. Any other type
 * toggles move mode on the category list.
 */
package prinono;

import android.view.View;

import com.jalvavia.mytv.ui.tv.BaseModernTvFragment;

import databinding.PlayerBindingBase;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class TvFragmentClickListener implements android.view.View.OnClickListener {
    public final int type;
    public final Function1 callback;
    public final BaseModernTvFragment fragment;

    public TvFragmentClickListener(Function1 callback, BaseModernTvFragment fragment, int type) {
        this.type = type;
        this.callback = callback;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                Function1 callback = this.callback;
                BaseModernTvFragment fragment = this.fragment;
                // Throws NullPointerException if the callback is null, before the lock is toggled.
                Intrinsics.checkNotNullParameter(callback, "$clickWithDismiss");
                // Uses the fragment's selectedChannelIndex as it is at click time, not at
                // construction.
                fragment.toggleChannelLock(fragment.selectedChannelIndex);
                callback.invoke(kotlin.Unit.INSTANCE);
                return;
            }
            default: {
                Function1 callback = this.callback;
                BaseModernTvFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(callback, "$clickWithDismiss");
                PlayerBindingBase binding = fragment.binding;
                // Every type other than 0 lands here, including negative values.
                binding.tvCategoryList.toggleMoveMode();
                callback.invoke(kotlin.Unit.INSTANCE);
                return;
            }
        }
    }
}
