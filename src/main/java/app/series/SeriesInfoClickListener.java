/*
 * On any click, navigates from the series info fragment to the season screen without an arguments
 * bundle. The clicked view is ignored.
 */
package app.series;

import android.view.View;

import com.fourk.general.R;
import com.jalvavia.mytv.ui.series.SeriesInfoFragment;

import navigation.FragmentUtils;

public final class SeriesInfoClickListener implements View.OnClickListener {
    public final SeriesInfoFragment fragment;

    public SeriesInfoClickListener(SeriesInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SeriesInfoFragment fragment = this.fragment;

        FragmentUtils.navigate(fragment, R.id.action_seriesInfoFragment_to_seasonFragment, null);
    }
}
