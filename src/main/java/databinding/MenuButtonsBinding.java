/*
 * Binding for a menu button panel. Nine views are found by id, but only the root ConstraintLayout
 * is handed to the superclass. No variables are bound, so the dirty flag only marks the first
 * pass, which executeBindings clears.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;

public final class MenuButtonsBinding extends AbstractMenuBinding {

  public static final SparseIntArray sViewsWithIds;
  public long dirtyFlags = -1;

  static {
    // Ids map to slots 1 through 9, which together with the root make up the ten slots requested
    // from mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.add_category, 1);
    sViewsWithIds.put(R.id.channels_button, 2);
    sViewsWithIds.put(R.id.epg_button, 3);
    sViewsWithIds.put(R.id.favorite, 4);
    sViewsWithIds.put(R.id.lock, 5);
    sViewsWithIds.put(R.id.hide, 6);
    sViewsWithIds.put(R.id.search, 7);
    sViewsWithIds.put(R.id.settings, 8);
    sViewsWithIds.put(R.id.button_text, 9);
  }

  public MenuButtonsBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  // Views are mapped before the superclass receives them.
  private MenuButtonsBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (ConstraintLayout) bindings[0]);
    // The root's tag is cleared once it is mapped, then reused to hold this binding under
    // R.id.dataBinding.
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    // Nothing is written to views; the pass only resets the flag so hasPendingBindings turns
    // false.
    synchronized (this) {
      dirtyFlags = 0;
    }
  }
}
