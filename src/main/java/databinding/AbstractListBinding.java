/*
 * Base binding that exposes the player list view as a public final field, which a subclass maps
 * from its layout and passes in at construction.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalvavia.customview.smartlistview.SmartListView;

public abstract class AbstractListBinding extends ViewDataBinding {

  public final SmartListView playerList;

  public AbstractListBinding(View _root, SmartListView list, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.playerList = list;
  }
}
