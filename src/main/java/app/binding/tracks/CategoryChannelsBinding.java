package app.binding.tracks;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;

import databinding.AbstractMenuBinding;

/**
 * Binding whose id table maps category, channels and guideline2 to slots 1 to 3; the root
 * ConstraintLayout sits in slot 0.
 */
public final class CategoryChannelsBinding extends AbstractMenuBinding {
    public static final SparseIntArray idMap = new SparseIntArray();
    public long dirtyFlags = -1;

    @Override
    public final void d() {synchronized(this) {dirtyFlags = 0;}}

    @Override
    public final boolean g() {synchronized(this) {return dirtyFlags != 0;}}

    /**
     * Sets only bit 0x2 before l(), so g() returns true until d() zeroes the flags.
     */
    @Override
    public final void i() {synchronized(this) {dirtyFlags = 0x2L;} l();}

    static {idMap.put(R.id.category, 1); idMap.put(R.id.channels, 2); idMap.put(R.id.guideline2, 3);}

    public CategoryChannelsBinding(View v, androidx.databinding.c bindingComponent) {
        super(bindingComponent, v, ((ConstraintLayout) ViewDataBinding.k(bindingComponent, v, 4, null, idMap)[0]));
        rootLayout.setTag(null); v.setTag(R.id.dataBinding, this); i();
    }
}
