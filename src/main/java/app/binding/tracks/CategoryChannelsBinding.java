/*
 * Binds a layout whose root is a ConstraintLayout and whose R.id.category, R.id.channels and
 * R.id.guideline2 views take slots 1 to 3 of the mapped array; no values are written to views. The
 * constructor maps the views, tags the given view with this binding and schedules a rebind, and
 * executeBindings only clears the dirty flags.
 */
package app.binding.tracks;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;

import databinding.AbstractMenuBinding;

public final class CategoryChannelsBinding extends AbstractMenuBinding {
    public static final SparseIntArray idMap = new SparseIntArray();
    /**
     * Starts with every bit set, so the binding counts as pending from the moment it is created.
     */
    public long dirtyFlags = -1;

    @Override
    protected final void executeBindings() {synchronized(this) {dirtyFlags = 0;}}

    @Override
    public final boolean hasPendingBindings() {synchronized(this) {return dirtyFlags != 0;}}

    /**
     * Sets only bit 0x2 before requestRebind(), so hasPendingBindings() returns true until executeBindings()
     * zeroes the flags.
     */
    @Override
    public final void invalidateAll() {synchronized(this) {dirtyFlags = 0x2L;} requestRebind();}

    static {idMap.put(R.id.category, 1); idMap.put(R.id.channels, 2); idMap.put(R.id.guideline2, 3);}

    public CategoryChannelsBinding(View v, DataBindingComponent bindingComponent) {
        super(bindingComponent, v, ((ConstraintLayout) ViewDataBinding.mapBindings(bindingComponent, v, 4, null, idMap)[0]));
        rootLayout.setTag(null); v.setTag(R.id.dataBinding, this); invalidateAll();
    }
}
