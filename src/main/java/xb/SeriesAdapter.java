package xb;

import android.content.Context;

import com.fourk.general.R;
import com.jalvavia.tvmanager.data.series.Series;

import adapter.BaseListAdapter;

import databinding.SeriesBindingBase;

import java.util.List;

/**
 * The series of a grid, one poster each (layoutId, item_series). The rows leave focus to the grid, which
 * turns OK on the highlighted poster into an item click; the last argument (the callers pass 1) is unused.
 */
public final class SeriesAdapter extends BaseListAdapter<Series, SeriesBindingBase> {
    public SeriesAdapter(Context context, int layoutId, List<Series> series, int unused) {
        super(context, layoutId, R.drawable.selector_vod, false, series);
    }

    @Override
    public void bindItem(int position) {
        binding.setSeries(getItem(position));
    }
}
