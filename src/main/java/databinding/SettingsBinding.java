/*
 * Binds a settings layout with no variables. The constructor maps sixteen slots, hands eleven of
 * them to SettingsBase, clears the root's tag, registers itself on the root view and marks itself
 * dirty. executeBindings only clears the flag, so this class sets no view content.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fourk.general.R;
import com.google.android.material.button.MaterialButton;

public final class SettingsBinding extends SettingsBase {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Slots 1 to 11 are views passed to the base. The four guidelines at 12 to 15 are mapped
        // but are not stored anywhere.
        viewIds.put(R.id.header, 1);
        viewIds.put(R.id.add_portal, 2);
        viewIds.put(R.id.web, 3);
        viewIds.put(R.id.code, 4);
        viewIds.put(R.id.backup, 5);
        viewIds.put(R.id.stalker_mac, 6);
        viewIds.put(R.id.stalker_id_setting, 7);
        viewIds.put(R.id.provider_code, 8);
        viewIds.put(R.id.app_version, 9);
        viewIds.put(R.id.profile_list, 10);
        viewIds.put(R.id.profile_grid, 11);
        viewIds.put(R.id.guideline21, 12);
        viewIds.put(R.id.guideline22, 13);
        viewIds.put(R.id.guideline2, 14);
        viewIds.put(R.id.guideline23, 15);
    }

    /**
     * Holds -1 until invalidateAll sets it to 1. executeBindings resets it to 0.
     */
    public long pendingFlags = -1;

    public SettingsBinding(View root, DataBindingComponent bindingComponent) {
        // Sixteen slots: the root at 0 plus the fifteen ids in viewIds.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, viewIds));
    }

    // Views are looked up once, before the base constructor runs.
    private SettingsBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The slots go to the base in the order its constructor declares, not in slot order:
        // add_portal, app_version, backup, code, header, profile_grid, profile_list,
        // provider_code, stalker_id_setting, stalker_mac, then web. Reordering them would bind
        // base fields to the wrong views.
        super(bindingComponent, root,
            (MaterialButton) bindings[2],
            (AppCompatTextView) bindings[9],
            (MaterialButton) bindings[5],
            (MaterialButton) bindings[4],
            (AppCompatTextView) bindings[1],
            (GridView) bindings[11],
            (RecyclerView) bindings[10],
            (AppCompatTextView) bindings[8],
            (MaterialButton) bindings[7],
            (AppCompatTextView) bindings[6],
            (MaterialButton) bindings[3]);

        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            pendingFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            pendingFlags = 1;
        }
        requestRebind();
    }

}
