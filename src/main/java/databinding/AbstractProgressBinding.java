/*
 * Abstract binding that holds an icon and two texts as final fields and declares no variable; the
 * base class is told to observe nothing.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_infobar_channel_info: a channel's icon, title and number.
 */
public abstract class AbstractProgressBinding extends ViewDataBinding {
    public final AppCompatImageView icon;
    public final AppCompatTextView title;
    public final AppCompatTextView time;

    public AbstractProgressBinding(Object _bindingComponent, View _root, AppCompatImageView icon,
            AppCompatTextView title, AppCompatTextView time) {
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.title = title;
        this.time = time;
    }
}
