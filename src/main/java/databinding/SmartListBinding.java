/*
 * Abstract base for bindings whose layout holds a SmartListView, which each subclass passes in
 * from its mapped slots; the 0 tells ViewDataBinding there are no observed local fields.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalvavia.customview.smartlistview.SmartListView;

public abstract class SmartListBinding extends ViewDataBinding {
    public final SmartListView smartListView;

    public SmartListBinding(final Object o, final View view, final SmartListView smartListView) {
        super(o, view, 0);
        this.smartListView = smartListView;
    }
}
