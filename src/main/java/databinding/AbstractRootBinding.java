/*
 * Base binding that exposes an included layout's binding and a root ConstraintLayout as public
 * final fields, both supplied by a subclass constructor.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractRootBinding extends ViewDataBinding {

    public final IncludedLayoutBinding includedLayout;

    public final ConstraintLayout rootLayout;

    public AbstractRootBinding(Object _bindingComponent, View _root,
                               IncludedLayoutBinding includedLayout, ConstraintLayout root) {
        // The last argument tells the base class that this binding tracks one observed local
        // field.
        super(_bindingComponent, _root, 1);
        this.includedLayout = includedLayout;
        this.rootLayout = root;
    }
}
