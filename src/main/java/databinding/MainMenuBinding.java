/*
 * Binds a main menu made of MaterialButtons. The public constructor maps ten slots, which viewIds
 * fills by view id. The private constructor passes seven of the button slots to the base class in
 * that class's parameter order. Nothing is bound from data: invalidateAll sets bit 1 and requests
 * a rebind, and executeBindings clears the bit.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;
import com.google.android.material.button.MaterialButton;

public final class MainMenuBinding extends BindingBase {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    private MainMenuBinding(final DataBindingComponent databindingComponent, final View view, final Object[] array) {
        // The order follows the base constructor, not slot order: connections (5), exit (8), login
        // (6), movie (3), series (4), settings (2), tv (1); a different layout order would break
        // these casts.
        super(databindingComponent, view, (MaterialButton) array[5], (MaterialButton) array[8], (MaterialButton) array[6], (MaterialButton) array[3], (MaterialButton) array[4], (MaterialButton) array[2], (MaterialButton) array[1]);
        // invalidateAll below replaces this with 1 before the constructor returns.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) array[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    static {
        (viewIds = new SparseIntArray()).put(R.id.tv, 1);
        MainMenuBinding.viewIds.put(R.id.settings, 2);
        MainMenuBinding.viewIds.put(R.id.movie, 3);
        MainMenuBinding.viewIds.put(R.id.series, 4);
        MainMenuBinding.viewIds.put(R.id.connections, 5);
        MainMenuBinding.viewIds.put(R.id.login, 6);
        MainMenuBinding.viewIds.put(R.id.refresh, 7);
        MainMenuBinding.viewIds.put(R.id.exit, 8);
        MainMenuBinding.viewIds.put(R.id.guideline31, 9);
    }

    public MainMenuBinding(final View view, final DataBindingComponent databindingComponent) {
        // The 10 must cover the highest slot in viewIds, which is 9, plus the root.
        this(databindingComponent, view, ViewDataBinding.mapBindings(databindingComponent, view, 10, null, MainMenuBinding.viewIds));
    }
}
