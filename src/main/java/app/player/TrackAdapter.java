package app.player;

import android.content.Context;

import com.fourk.general.R;
import com.google.android.exoplayer2.Tracks;

import java.util.ArrayList;

import trackbindings.ItemTrackBinding;

import adapter.BaseListAdapter;

 /**
 * Adapter that shows a list of player tracks.
 */
public final class TrackAdapter  extends BaseListAdapter<Tracks.Group, ItemTrackBinding> {

    /**
     * The data list must be non-null: the superclass copies it.
     */
    public TrackAdapter(Context context, ArrayList<Tracks.Group> data) {
        super(context, R.layout.item_exo_track, R.drawable.selector_vod, false, data);
    }

    @Override
    public final void bindItem(int position) {
        binding.setTrack(getItem(position));
     }
}
