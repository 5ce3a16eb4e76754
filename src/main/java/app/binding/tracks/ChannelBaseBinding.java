/*
 * Base binding whose subclasses supply a radio group, a list, both or neither. Each shorter
 * constructor passes null for the view its layout lacks, so either field may be null.
 */
package app.binding.tracks;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the menu-style screen (fragment_menu_style: its radio group), the tracks channel list
 * (its list) and a short-EPG row (no views).
 */
public abstract class ChannelBaseBinding extends ViewDataBinding {
    /**
     * Null unless the layout has a radio group.
     */
    public final RadioGroup menuStyleRadioGroup;
    /**
     * Null unless the layout has a list.
     */
    public final ListView list;

    protected ChannelBaseBinding(Object bindingComponent, View root, RadioGroup menuStyleRadioGroup,
                                 ListView list) {
        // The 0 tells ViewDataBinding the binding tracks no local observable fields.
        super(bindingComponent, root, 0);
        this.menuStyleRadioGroup = menuStyleRadioGroup;
        this.list = list;
    }

    protected ChannelBaseBinding(Object bindingComponent, View root, RadioGroup menuStyleRadioGroup) {
        this(bindingComponent, root, menuStyleRadioGroup, null);
    }

    protected ChannelBaseBinding(Object bindingComponent, View root, ListView list) {
        this(bindingComponent, root, null, list);
    }

    protected ChannelBaseBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, null, null);
    }
}
