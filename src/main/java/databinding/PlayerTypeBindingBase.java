/*
 * Holds the name view of one player-type row and the bound PlayerType. A subclass's setPlayerType
 * fills the field that getPlayerType returns.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.jalvavia.player.PlayerType;

/**
 * Binding of item_player_choice: one player type's name.
 */
public abstract class PlayerTypeBindingBase extends ViewDataBinding {
    public final AppCompatTextView titleText;

    /**
     * Null until a subclass's setPlayerType assigns it, and getPlayerType returns null before
     * then.
     */
    protected PlayerType playerType;

    public PlayerTypeBindingBase(Object _bindingComponent, View _root, AppCompatTextView titleText) {
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
    }

    public PlayerType getPlayerType() {
        return playerType;
    }

    public abstract void setPlayerType(PlayerType playerType);
}
