/*
 * Holds the player layout's video view and spinner and drives the binding of the included
 * controller layout. The screen has no variables of its own, so its flag only marks that a pass is
 * due. executeBindings, hasPendingBindings, invalidateAll and setLifecycleOwner each forward to
 * the controller binding. As a result, rebinding or invalidating this screen also reaches the
 * controller.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fourk.general.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * The movie player screen (fragment_movie_player): the video view, the spinner and the included
 * player_controller, which also shows the movie.
 * Slots: 0 root, 1 the controller's binding, 2 and 3 by id.
 */
public final class FragmentMoviePlayerBinding extends ViewDataBinding {
    /**
     * Four slots: the root, the included controller and the two views found by id.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The include sits directly under the root (slot 0), and its binding object is placed in
        // slot 1.
        sIncludes.setIncludes(0, new String[] {"player_controller"}, new int[] {1}, new int[] {R.layout.player_controller});
        viewsWithIds.put(R.id.exo_player_view, 2);
        viewsWithIds.put(R.id.spin, 3);
    }

    public final PlayerControllerBinding controller;
    public final PlayerView exoPlayerView;
    public final SpinKitView spin;
    public long dirtyFlags = -1L;

    public FragmentMoviePlayerBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, viewsWithIds));
    }

    private FragmentMoviePlayerBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, 1);
        this.controller = (PlayerControllerBinding) bindings[1];
        this.exoPlayerView = (PlayerView) bindings[2];
        this.spin = (SpinKitView) bindings[3];
        // Registers the controller as a child of this binding, so its rebinds are driven from
        // here.
        setContainedBinding(this.controller);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // The controller's pending bindings run now, inside this pass.
        this.controller.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Reports work if either this binding or the controller still has dirty bits.
        return this.controller.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // A full refresh of the screen must also refresh the controller, or its views would keep
        // stale values.
        this.controller.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The controller gets the same owner, so anything lifecycle-aware it binds follows this
        // screen.
        this.controller.setLifecycleOwner(lifecycleOwner);
    }
}
