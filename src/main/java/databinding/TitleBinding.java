/*
 * Shows a setting item's title in a text view. setItem stores the item in the base's setting field
 * and raises bit 1, invalidateAll sets bit 2, and executeBindings snapshots and clears the flags
 * under the lock, then writes the title when either bit is set.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;
import com.google.android.material.textview.MaterialTextView;

import setting.SettingItem;

public final class TitleBinding extends SettingsItemBinding {
    public long dirtyFlags = -1L;
    public final MaterialTextView titleText;

    public TitleBinding(View view, DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent,
                ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, null));
    }

    private TitleBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, view);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        // The title view is slot 1, found by its binding tag; it is kept in a field here because
        // the base constructor is not given it.
        MaterialTextView materialTextView = (MaterialTextView) bindings[1];
        this.titleText = materialTextView;
        materialTextView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SettingItem settingItem = this.setting;
        String title = null;
        // A null item leaves the title null, and that null is still passed to the text adapter.
        if ((flags & 3) != 0 && settingItem != null) {
            title = settingItem.title;
        }
        if ((flags & 3) != 0) {
            adapter.TextBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setItem(SettingItem settingItem) {
        // The item is stored before the flag is raised under the lock, so a pass that reads the
        // flag also sees the new item.
        this.setting = settingItem;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }
}
