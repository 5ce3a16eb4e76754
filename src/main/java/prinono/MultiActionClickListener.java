package prinono;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalvavia.base.BaseFragment;
import com.jalvavia.mytv.ui.tv.BaseModernTvFragment;
import com.jalvavia.tvmanager.data.movie.Movie;

import databinding.PlayerBindingBase;

import movies.MovieHolder;

import navigation.FragmentUtils;

import se.l_2;
import se.p_2;

import te.f_2;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object item;

    /**
     * The runtime types of target and item depend on type; see onClick.
     */
    public MultiActionClickListener(Object target, int type, Object item) {
        this.type = type;
        this.target = target;
        this.item = item;
    }

    // 0 and 1 are menu actions on the TV fragment, any other type is a movie click
    @Override
    public final void onClick(View view) {
        // Any type other than 0 or 1 must be built with a MovieHolder and a Movie, or the casts
        // below throw ClassCastException.
        switch (this.type) {
            case 0: {
                l_2 callback = (l_2)this.target;
                BaseFragment fragment = (BaseModernTvFragment)this.item;
                int id = BaseModernTvFragment.DEFAULT_ZERO;
                f_2.f("$clickWithDismiss", callback);
                f_2.f("this$0", fragment);
                ViewDataBinding binding = fragment.binding;
                f_2.c(binding);

                ((PlayerBindingBase)binding).channelList.startEditMode();
                // The callback is invoked only after edit mode has started.
                callback.b(ke.j_2.a);
                return;
            }
            case 1: {
                l_2 callback = (l_2)this.target;
                BaseModernTvFragment fragment = (BaseModernTvFragment)this.item;
                int id = BaseModernTvFragment.DEFAULT_ZERO;
                f_2.f("$clickWithDismiss", callback);
                f_2.f("this$0", fragment);
                // Opens the fragment's own layout destination, then invokes the callback.
                FragmentUtils.navigate(fragment, fragment.getLayoutNavId(), null, 14);
                callback.b(ke.j_2.a);
                return;
            }
            default: {
                MovieHolder holder = (MovieHolder)this.target;
                Movie movie = (Movie)this.item;
                f_2.f("this$0", holder);
                f_2.f("$item", movie);
                p_2 listener = holder.onMovieClick;
                // Without a movie click listener on the holder, the click does nothing.
                if (listener != null) {
                    f_2.e("it", view);
                    listener.n(movie, view);
                }
                return;
            }
        }
    }
}
