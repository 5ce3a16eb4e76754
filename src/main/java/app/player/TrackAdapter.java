package app.player;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;
import com.google.android.exoplayer2.e0_2;

import java.util.ArrayList;

import trackbindings.ItemTrackBinding;

import checks.KotlinChecks;

import adapters.BaseListAdapter;

 /**
 * Adapter that shows a list of player tracks.
 */
public final class TrackAdapter  extends BaseListAdapter<e0_2.a_2, ItemTrackBinding> {

    /**
     * The data list must be non-null; it is checked after being handed to the superclass.
     */
    public TrackAdapter(Context context, ArrayList<e0_2.a_2> data) {
        super(context, R.layout.item_exo_track, R.drawable.selector_vod, false, data);
        KotlinChecks.checkNotNullParameter("data", data);
    }

    @Override
    public final void bind(int position) {
        ViewDataBinding viewDataBinding = binding;
        KotlinChecks.checkNotNull(viewDataBinding);
        ((ItemTrackBinding) viewDataBinding).setTrack(getItem(position));
     }
}
