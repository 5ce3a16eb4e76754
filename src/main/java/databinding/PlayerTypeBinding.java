package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import adapter.TextBindingAdapter;
import com.fourk.general.R;
import com.jalvavia.player.PlayerType;

public final class PlayerTypeBinding extends PlayerTypeBindingBase {
    /**
     * Starts with every bit set, and the constructor's call to invalidateAll() overwrites it.
     */
    public long dirtyFlags = -1;

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String displayName = null;
        PlayerType playerType = this.playerType;
        // Bit 1 comes from setPlayerType and bit 2 from invalidateAll(). Example: after construction the flags
        // are 2, and 3 & 2 = 2, so the title is written even with no player type.
        long changed = 3 & dirtyFlags;
        // A null playerType leaves displayName null, and that null is still passed to the view.
        if (changed != 0 && playerType != null) {
            displayName = playerType.displayName;
        }
        if (changed != 0) {
            TextBindingAdapter.setText(this.titleText, displayName);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setPlayerType(PlayerType playerType) {
        // The field is written before the flag bit is set under the lock, so an executeBindings() that sees bit 1
        // also sees this value.
        this.playerType = playerType;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }

    public PlayerTypeBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // No id map: slot 0 is the root and slot 1 the title view.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    // The layout's views are mapped once and shared with the base binding.
    private PlayerTypeBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (AppCompatTextView) bindings[1]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        this.titleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
