/*
 * Exposes the settings layout's three tab buttons, its list and its frame as typed fields, with no
 * bound data. Construction maps six slots, tags the root with this binding and schedules one empty
 * pass. After that, invalidateAll sets the flag to 1 and executeBindings sets it back to 0. That
 * flag is all hasPendingBindings reports.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;
import com.google.android.material.button.MaterialButton;
import com.jalvavia.customview.smartlistview.SmartListView;

/**
 * The settings screen (fragment_settings): the settings list, three tab buttons (TV, movies, series) and
 * the frame the hide-category lists open in; nothing bound. Slots: 0 root, then by id.
 */
public final class FragmentSettingsBinding extends ViewDataBinding {
    /**
     * Slot numbers must match the casts in the private constructor; the three buttons share a
     * type, so swapping their slots still compiles and only moves the fields.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.main_tab_button, 1);
        viewsWithIds.put(R.id.second_tab_button, 2);
        viewsWithIds.put(R.id.third_tab_button, 3);
        viewsWithIds.put(R.id.settings_list, 4);
        viewsWithIds.put(R.id.settings_frame_layout, 5);
    }

    public final MaterialButton mainTabButton;
    public final MaterialButton secondTabButton;
    public final MaterialButton thirdTabButton;
    public final SmartListView settingsList;
    public final FrameLayout settingsFrameLayout;
    public long dirtyFlags = -1L;

    public FragmentSettingsBinding(View view, DataBindingComponent bindingComponent) {
        // Six slots, one above the highest mapped slot 5.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewsWithIds));
    }

    private FragmentSettingsBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // The final 0 means no observable fields are tracked.
        super(bindingComponent, view, 0);
        this.mainTabButton = (MaterialButton) bindings[1];
        this.secondTabButton = (MaterialButton) bindings[2];
        this.thirdTabButton = (MaterialButton) bindings[3];
        this.settingsList = (SmartListView) bindings[4];
        this.settingsFrameLayout = (FrameLayout) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets the framework find this binding from its root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing bound, clearing the flag is the whole pass.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag bit this binding uses.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
