/*
 * Binding for a row with an icon and two text views, all located by binding tags. No variable is
 * read in this class. invalidateAll sets bit 0x4, which matches both masks in executeBindings, so
 * a full pass writes a formatted time to the time view and passes null for the icon URL and the
 * title.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.image.ImageLoaderKt;
import com.fourk.general.R;
import adapter.TextBindingAdapter;

public final class ProgressTimeBinding extends AbstractProgressBinding {

    public long dirtyFlags = -1;

    public ProgressTimeBinding(View root, DataBindingComponent bindingComponent) {
        // Four slots with no includes or id map: the root plus three tagged views.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    // Views are mapped before the superclass receives them.
    private ProgressTimeBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[1]);
        this.icon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.title.setTag(null);
        this.time.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String timeText = null;
        java.lang.String iconUrl = null;
        java.lang.String titleText = null;

        // Mask 0x5 matches the 0x4 set by invalidateAll; String.format("%04d", 0) yields 0000,
        // which is sent to the time view.
        if ((dirtyFlags & 0x5) != 0) {
            timeText = String.format("%04d", 0);
        }
        // Mask 0x6 also matches 0x4; iconUrl and titleText are still null at this point, and those
        // nulls are what reach the image loader and the text adapter.
        if ((dirtyFlags & 0x6) != 0) {
            ImageLoaderKt.loadAppIcon(this.icon, iconUrl);
            TextBindingAdapter.setText(this.title, titleText);
        }
        if ((dirtyFlags & 0x5) != 0) {
            TextBindingAdapter.setText(this.time, timeText);
        }
    }
}
