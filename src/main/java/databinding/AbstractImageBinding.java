/*
 * Abstract binding for an episode card that keeps a title text and an image as final fields, with
 * an Episode variable that subclasses store through setItem.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import model.Episode;

/**
 * Base of a horizontal episode card (item_horizontal_episode): title and image.
 */
public abstract class AbstractImageBinding extends ViewDataBinding {
    public final AppCompatTextView title;
    public final ShapeableImageView image;

    protected Episode item;

    protected AbstractImageBinding(Object bindingComponent, View root, AppCompatTextView title,
                                   ShapeableImageView image) {
        // No observer slots are reserved, as the card has no nested binding.
        super(bindingComponent, root, 0);
        this.title = title;
        this.image = image;
    }

    public abstract void setItem(Episode item);
}
