package prinono;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalvavia.base.BaseFragment;
import com.jalvavia.mytv.ui.tv.BaseModernTvFragment;

import databinding.PlayerBindingBase;

import se.l_2;

import te.f_2;

/**
 * Type 0 toggles the lock of the selected channel; every other type starts category edit mode.
 */
public final class TvFragmentClickListener implements android.view.View.OnClickListener {
    public final int type;
    public final l_2 callback;
    public final BaseModernTvFragment fragment;

    /**
     * The argument order here differs from MultiActionClickListener, which takes the target first.
     */
    public TvFragmentClickListener(l_2 callback, BaseModernTvFragment fragment, int type) {
        this.type = type;
        this.callback = callback;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                l_2 callback = this.callback;
                BaseModernTvFragment fragment = this.fragment;
                int id = BaseModernTvFragment.DEFAULT_ZERO;
                f_2.f("$clickWithDismiss", callback);
                f_2.f("this$0", fragment);
                // Acts on the channel index selected at click time, not at construction.
                fragment.toggleChannelLock(fragment.selectedChannelIndex);
                callback.b(ke.j_2.a);
                return;
            }
            default: {
                l_2 callback = this.callback;
                BaseFragment fragment = this.fragment;
                int id = BaseModernTvFragment.DEFAULT_ZERO;
                f_2.f("$clickWithDismiss", callback);
                f_2.f("this$0", fragment);
                ViewDataBinding binding = fragment.binding;
                f_2.c(binding);

                ((PlayerBindingBase)binding).categoryList.startEditMode();
                // The callback is invoked only after edit mode has started.
                callback.b(ke.j_2.a);
                return;
            }
        }
    }
}
