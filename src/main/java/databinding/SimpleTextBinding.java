/*
 * Puts one string, held in the base class, into a single text view. invalidateAll() sets a bit and
 * requests a pass, and executeBindings() copies and clears the flags under the lock and writes the
 * text when its mask matches.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;
import adapter.TextBindingAdapter;

public final class SimpleTextBinding extends AbstractSimpleTextBinding {

    public long mDirtyFlags = -1L;
    /**
     * Declared here rather than in the base class, whose constructor receives no views.
     */
    public final AppCompatTextView titleText;

    public SimpleTextBinding(View view, androidx.databinding.DataBindingComponent dataBindingComponent) {
        // There are two slots, the root and the text view, and both are found by binding tag, so
        // no ID map is passed.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, null));
    }

    private SimpleTextBinding(View view, androidx.databinding.DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, view);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText = (AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a change made during the pass for the next
        // one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = (String) (Object) this.text;

        // Mask 3 takes the values 1 and 2, and invalidateAll() sets 2.
        long textDirty = dirtyFlags & 3;

        if (textDirty != 0) {
            TextBindingAdapter.setText(this.titleText, text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings() true until the next pass clears it.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

}
