package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of a MAC-prefix row (item_stalker_prefix_mac): one text.
 */
public abstract class ChannelNameBase extends ViewDataBinding {
    public final AppCompatTextView nameText;

    /** The MAC prefix shown. */
    protected String name;

    protected ChannelNameBase(Object bindingComponent, View root, AppCompatTextView nameText) {
        super(bindingComponent, root, 0);
        this.nameText = nameText;
    }

    public abstract void setPrefix(String name);
}
