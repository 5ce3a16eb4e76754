package app.player;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;
import com.google.android.exoplayer2.Tracks;

import java.util.ArrayList;

import trackbindings.ItemTrackBinding;

import kotlin.jvm.internal.Intrinsics;

import adapter.BaseListAdapter;

 /**
 * Adapter that shows a list of player tracks.
 */
public final class TrackAdapter  extends BaseListAdapter<Tracks.Group, ItemTrackBinding> {

    /**
     * The data list must be non-null; it is checked after being handed to the superclass.
     */
    public TrackAdapter(Context context, ArrayList<Tracks.Group> data) {
        super(context, R.layout.item_exo_track, R.drawable.selector_vod, false, data);
        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override
    public final void bindItem(int position) {
        ViewDataBinding viewDataBinding = binding;
        Intrinsics.checkNotNull(viewDataBinding);
        ((ItemTrackBinding) viewDataBinding).setTrack(getItem(position));
     }
}
