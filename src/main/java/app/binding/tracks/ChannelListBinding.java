/*
 * Binds a layout with a ConstraintLayout root and a ListView under R.id.list, passing the ListView
 * to ChannelBaseBinding. Dirty-flag handling matches the other bindings: invalidateAll sets one
 * flag and requests a rebind, and executeBindings clears the flags without touching any view.
 */
package app.binding.tracks;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;

public final class ChannelListBinding extends ChannelBaseBinding {
    public static final SparseIntArray idMap = new SparseIntArray();
    public long dirtyFlags = -1;

    @Override
    protected final void executeBindings() {synchronized(this) {dirtyFlags = 0;}}

    @Override
    public final boolean hasPendingBindings() {synchronized(this) {return dirtyFlags != 0;}}

    @Override
    public final void invalidateAll() {synchronized(this) {dirtyFlags = 0x2L;} requestRebind();}

    static {idMap.put(R.id.list, 1);}

    /**
     * The array from mapBindings has 2 slots: 0 is the root ConstraintLayout, 1 is the ListView under
     * R.id.list.
     */
    public ChannelListBinding(View v, DataBindingComponent bindingComponent) {
        this(v, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, v, 2, null, idMap));
    }

    /**
     * A separate constructor lets the mapped array feed both the super call and the root tag
     * reset, because no local can be computed before super.
     */
    private ChannelListBinding(View v, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, v, (ListView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        v.setTag(R.id.dataBinding, this); invalidateAll();
    }
}
