/*
 * Abstract binding for one guide programme row: four views are fixed in the constructor, and an
 * EpgContentDetail variable is left for subclasses to store through setContent.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.jalvavia.stalker.api.model.epg.EpgContentDetail;

/**
 * Base of a programme row (item_epg): time, title, description and a DVR icon.
 */
public abstract class AbstractEpgItemBinding extends ViewDataBinding {
    public final AppCompatTextView descriptionText;
    public final AppCompatImageView dvrIcon;
    public final AppCompatTextView timeText;
    public final AppCompatTextView titleText;

    protected EpgContentDetail content;

    protected AbstractEpgItemBinding(Object bindingComponent, View root, AppCompatTextView descriptionText,
                                     AppCompatImageView dvrIcon, AppCompatTextView timeText,
                                     AppCompatTextView titleText) {
        // No observer slots are reserved, since the row keeps no nested binding of its own.
        super(bindingComponent, root, 0);
        this.descriptionText = descriptionText;
        this.dvrIcon = dvrIcon;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    public abstract void setContent(EpgContentDetail content);
}
