/*
 * Shows one string in a text view: setPrefix stores it in the base's name field and raises bit 1,
 * invalidateAll sets bit 2, and executeBindings pushes the string, null included, when either bit
 * is set.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;

public final class ChannelNameBinding extends ChannelNameBase {
    public long dirtyFlags = -1L;

    public ChannelNameBinding(View view, DataBindingComponent dataBindingComponent) {
        // No id map is passed, so both slots, the root and the text view, are found through their
        // binding tags.
        this(view, dataBindingComponent,
                ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, null));
    }

    private ChannelNameBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, view, (AppCompatTextView) bindings[1]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        this.nameText.setTag(null);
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
        String name = this.name;
        // Mask 3 is the setter bit plus the full-refresh bit; a snapshot of 0, from a pass with
        // nothing pending, leaves the view alone.
        if ((flags & 3) != 0) {
            adapter.TextBindingAdapter.setText(this.nameText, name);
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
    public final void setPrefix(String name) {
        this.name = name;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }
}
