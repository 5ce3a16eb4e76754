/*
 * Binding for a poster card holding a shaped image and a title text view. setItem marks bit 0x2
 * and invalidateAll marks bit 0x4. The next executeBindings reads title and imageUrl from the
 * episode and hands them to TextBindingAdapter and ImageLoaderKt.loadShapedPoster. The flag word
 * is swapped to zero under the lock before binding, so an update that lands mid-pass schedules
 * another pass.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.image.ImageLoaderKt;
import model.Episode;
import com.fourk.general.R;
import com.google.android.material.imageview.ShapeableImageView;
import adapter.TextBindingAdapter;

/**
 * Binds an Episode's title and poster image.
 */
public final class ImageTextBinding extends AbstractImageBinding{

    public long dirtyFlags = -1;

    public ImageTextBinding(View root, DataBindingComponent bindingComponent) {
        // Three slots and no id map: the root, the image and the title are all located by binding
        // tags.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // Views are mapped before the superclass receives them.
    private ImageTextBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[2], (ShapeableImageView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.title.setTag(null);
        this.image.setTag(null);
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
    public final void setItem(Episode item) {
        this.item = item;
        synchronized (this) {
            // Bit 0x2 is separate from invalidateAll's 0x4, but both fall under the 0x6 mask that
            // executeBindings checks.
            dirtyFlags |= 0x2;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Episode item = this.item;
        java.lang.String itemTitle = null;
        java.lang.String itemImageUrl = null;

        // Example: after setItem alone the flags are 0x2, and 0x2 & 0x6 = 0x2, so the title and
        // poster are both refreshed. A null item sends null for both.
        if ((dirtyFlags & 0x6) != 0) {
            if (item != null) {
                itemTitle = item.title;
                itemImageUrl = item.imageUrl;
            }
        }
        if ((dirtyFlags & 0x6) != 0) {
            TextBindingAdapter.setText(this.title, itemTitle);
            ImageLoaderKt.loadShapedPoster(this.image, itemImageUrl);
        }
    }
}
