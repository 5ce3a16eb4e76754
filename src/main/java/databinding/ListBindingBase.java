/*
 * Exposes the episode list view to a concrete binding that builds it. The superclass is told there
 * are zero observed fields, so nothing here requests a rebind.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalvavia.customview.smartlistview.SmartListView;

/**
 * Base of the episode picker (fragment_episode): the episode list.
 */
public abstract class ListBindingBase extends ViewDataBinding {
    public final SmartListView episodeList;

    protected ListBindingBase(View root, SmartListView episodeList, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.episodeList = episodeList;
    }
}
