/*
 * Abstract data-binding holder that keeps one text view as a final field and an Episode variable
 * that subclasses fill through setItem; it tells the base class to observe no fields.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import model.Episode;

/**
 * Base of an episode row (item_episode): the episode title.
 */
public abstract class AbstractDateTextBinding extends ViewDataBinding {
    public final AppCompatTextView text;

    protected Episode item;

    protected AbstractDateTextBinding(Object bindingComponent, View root, AppCompatTextView text) {
        super(bindingComponent, root, 0);
        this.text = text;
    }

    public abstract void setItem(Episode item);
}
