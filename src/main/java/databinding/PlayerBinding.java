/*
 * Wraps a player screen made of a root container, a video player view, a spinner and an included
 * controller layout whose binding it contains. It holds no variables of its own, so apart from the
 * controller work each pass only resets mDirtyFlags. hasPendingBindings() and setLifecycleOwner()
 * also delegate to the controller.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.ui.PlayerView;

public final class PlayerBinding extends AbstractPlayerBinding {

    /**
     * Has four entries, matching the 4 slots passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray sViewsWithIds;
    
    public long mDirtyFlags = -1L;

    public PlayerBinding(View view, androidx.databinding.DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private PlayerBinding(View view, androidx.databinding.DataBindingComponent dataBindingComponent, Object[] bindings) {
        // Slot 0 is the root container and slot 1 the controller binding from the include. Slots 2
        // and 3 are the player view and spinner found by ID.
        super(dataBindingComponent, view, (PlayerControllerBinding) bindings[1], (PlayerView) bindings[2], (ConstraintLayout) bindings[0], (SpinKitView) bindings[3]);
        ViewDataBinding controller = this.controller;
        if (controller != null) {
            // The included controller binding is contained in this one
            setContainedBinding(controller);
        }
        this.container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        // The include sits in the root at slot 0, and its binding fills slot 1.
        sIncludes.setIncludes(0, new java.lang.String[] {"player_controller"}, new int[] {1}, new int[] {R.layout.player_controller});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.exo_player_view, 2);
        sViewsWithIds.put(R.id.spin, 3);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The controller's executePendingBindings() runs on every pass, even when this binding has no flags set.
        this.controller.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the controller alone also counts, so the pass that runs it is not
        // skipped.
        if (this.controller.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Value 2 only marks this binding pending, since executeBindings() reads no bit from
            // it.
            mDirtyFlags = 2;
        }
        // The controller's invalidateAll() is called as well, before requestRebind().
        controller.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        controller.setLifecycleOwner(lifecycleOwner);
    }

}
