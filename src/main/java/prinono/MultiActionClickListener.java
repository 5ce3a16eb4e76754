/*
 * Dispatches one click to one of three actions chosen by type. Types 0 and 1 treat target as a
 * dismiss callback and item as the TV fragment. They either toggle move mode on the channel list
 * or navigate to the fragment's layout destination, then invoke the callback. Every other type
 * treats target as a movie adapter and item as a Movie, and passes them to the adapter's click
 * listener.
 */
package prinono;

import android.view.View;

import com.jalvavia.mytv.ui.tv.BaseModernTvFragment;
import com.jalvavia.tvmanager.data.movie.Movie;

import databinding.PlayerBindingBase;

import adapter.SuggestedMovieAdapter;

import navigation.FragmentUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. The meaning of target and item changes with it.
     */
    public final int type;
    public final Object target;
    public final Object item;

    public MultiActionClickListener(Object target, int type, Object item) {
        this.type = type;
        this.target = target;
        this.item = item;
    }

    // 0 and 1 are menu actions on the TV fragment, any other type is a movie click
    @Override
    public final void onClick(View view) {
        // Any type other than 0 or 1 must be built with a SuggestedMovieAdapter and a Movie, or the casts
        // below throw ClassCastException.
        switch (this.type) {
            case 0: {
                Function1 callback = (Function1)this.target;
                BaseModernTvFragment fragment = (BaseModernTvFragment)this.item;
                // Throws NullPointerException if the callback is null, before move mode changes.
                Intrinsics.checkNotNullParameter(callback, "$clickWithDismiss");
                PlayerBindingBase binding = fragment.binding;
                binding.channelList.toggleMoveMode();
                callback.invoke(kotlin.Unit.INSTANCE);
                return;
            }
            case 1: {
                Function1 callback = (Function1)this.target;
                BaseModernTvFragment fragment = (BaseModernTvFragment)this.item;
                Intrinsics.checkNotNullParameter(callback, "$clickWithDismiss");
                // Navigates with the fragment's layout nav id and no arguments. The callback runs
                // after the navigate call returns.
                FragmentUtils.navigate(fragment, fragment.getLayoutNavId(), null);
                callback.invoke(kotlin.Unit.INSTANCE);
                return;
            }
            default: {
                SuggestedMovieAdapter holder = (SuggestedMovieAdapter)this.target;
                Movie movie = (Movie)this.item;
                Intrinsics.checkNotNullParameter(movie, "$item");
                // If no click listener is set on the adapter, the click does nothing.
                Function2 listener = holder.onItemClick;
                if (listener != null) {
                    listener.invoke(movie, view);
                }
                return;
            }
        }
    }
}
