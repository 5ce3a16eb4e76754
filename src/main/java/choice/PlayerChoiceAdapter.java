package choice;

import android.content.Context;

import com.jalvavia.player.PlayerType;

import adapter.BaseListAdapter;

import databinding.PlayerTypeBindingBase;

import java.util.List;

/** The players a movie or episode can be played with, one row each (layoutId, item_player_choice). */
public final class PlayerChoiceAdapter extends BaseListAdapter<PlayerType, PlayerTypeBindingBase> {
    public PlayerChoiceAdapter(Context context, int layoutId, int selector, List<PlayerType> types, int focusableRows) {
        super(context, layoutId, selector, focusableRows != 0, types);
    }

    @Override
    public void bindItem(int position) {
        binding.setPlayerType(getItem(position));
    }
}
