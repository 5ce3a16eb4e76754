/*
 * Binding for a player screen with a PlayerView, a SpinKitView spinner and an included
 * player_controller layout that has its own PlayerControllerBinding. This binding has no variables
 * of its own, so its work is forwarding. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also act on the included controller binding.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.ui.PlayerView;

public final class PlayerScreenBinding extends AbstractEpgPlayerBinding {

  public static final ViewDataBinding.IncludedLayouts controllerIncludeBinding;
  public static final SparseIntArray viewIdMap;
  public long dirtyFlags = -1;

  static {
    // Four slots match mapBindings. The player_controller include under the root (slot 0) lands in
    // slot 1, and the player view and spinner are found by id in slots 2 and 3.
    controllerIncludeBinding = new ViewDataBinding.IncludedLayouts(4);
    controllerIncludeBinding.setIncludes(
        0,
        new String[]{"player_controller"},
        new int[]{1},
        new int[]{R.layout.player_controller});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.exo_player_view, 2);
    viewIdMap.put(R.id.spin, 3);
  }

  public PlayerScreenBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, controllerIncludeBinding, viewIdMap));
  }

  // Views are mapped before the superclass receives them.
  private PlayerScreenBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (PlayerControllerBinding) bindings[1], (PlayerView) bindings[2],
        (SpinKitView) bindings[3]);
    // Registering the controller as a contained binding links it to this binding's rebind cycle.
    if (this.controllerInclude != null) {
      setContainedBinding(this.controllerInclude);
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2;
    }
    // The controller is invalidated too, so the first pass after construction binds both layouts.
    controllerInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // A pending change in the controller counts as pending for the whole screen.
    if (controllerInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.controllerInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
    // This runs on every pass, so changes pending in the controller binding are applied together
    // with this one.
    controllerInclude.executePendingBindings();
  }
}
