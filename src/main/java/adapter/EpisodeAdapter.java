/*
 * Shows a season's episodes as data-bound rows; the base adapter points binding at the row being
 * bound, then bindItem gives it the episode at that position.
 */
package adapter;

import android.content.Context;

import com.fourk.general.R;

import databinding.AbstractDateTextBinding;

import java.util.List;

import model.Episode;

/** The episodes of a season, one row each (layoutId, item_episode). */
public final class EpisodeAdapter extends BaseListAdapter<Episode, AbstractDateTextBinding> {
    public EpisodeAdapter(Context context, int layoutId, List<Episode> episodes, int focusableRows) {
        // A nonzero focusableRows makes each row take focus itself; every row uses the
        // selector_vod highlight.
        super(context, layoutId, R.drawable.selector_vod, focusableRows != 0, episodes);
    }

    @Override
    public void bindItem(int position) {
        binding.setItem(getItem(position));
    }
}
