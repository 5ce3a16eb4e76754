/*
 * Abstract binding base that keeps final references to a title text view, a subtitle text view and
 * two material buttons, all handed in by a subclass constructor after that subclass has mapped its
 * layout's views.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class BaseTextBinding extends ViewDataBinding {
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    /**
     * Parameter order is title, primary button, secondary button, subtitle, which differs from the
     * field order, so subclasses must pass views in this order.
     */
    public BaseTextBinding(Object _bindingComponent, View _root, AppCompatTextView titleText2, MaterialButton primaryButton2, MaterialButton secondaryButton2, AppCompatTextView subtitleText2) {
        // The third argument is the local field count; 0 means the base tracks no observable
        // fields.
        super(_bindingComponent, _root, 0);
        this.titleText = titleText2;
        this.primaryButton = primaryButton2;
        this.secondaryButton = secondaryButton2;
        this.subtitleText = subtitleText2;
    }
}
