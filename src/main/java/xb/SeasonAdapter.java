/*
 * bindItem puts the Season at each position into that row's binding. The base gets the layout, the
 * selector_vod drawable and the list.
 */
package xb;

import android.content.Context;

import com.fourk.general.R;

import adapter.BaseListAdapter;

import databinding.ItemTextBase;

import java.util.List;

import seriesdata.Season;

/** The seasons of a series, one row each (layoutId, item_season). */
public final class SeasonAdapter extends BaseListAdapter<Season, ItemTextBase> {
    public SeasonAdapter(Context context, int layoutId, List<Season> seasons) {
        super(context, layoutId, R.drawable.selector_vod, false, seasons);
    }

    @Override
    public void bindItem(int position) {
        binding.setItem(getItem(position));
    }
}
