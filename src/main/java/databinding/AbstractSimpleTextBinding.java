package databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of layout_tv_channel (a scroll view root) and of SimpleTextBinding (one text value).
 */
public abstract class AbstractSimpleTextBinding extends ViewDataBinding {
    public final NestedScrollView scrollView;

    /** SimpleTextBinding's text value. */
    protected String text;

    protected AbstractSimpleTextBinding(Object bindingComponent, View root, NestedScrollView scrollView) {
        super(bindingComponent, root, 0);
        this.scrollView = scrollView;
    }

    protected AbstractSimpleTextBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, null);
    }
}
