package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalvavia.customview.smartlistview.SmartListView;

/**
 * Binding of fragment_season: the list of a series' seasons.
 */
public abstract class SeasonListBase extends ViewDataBinding {
    public final SmartListView seasons;

    public SeasonListBase(View _root, SmartListView seasons, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.seasons = seasons;
    }
}
