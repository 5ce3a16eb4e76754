package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalvavia.customview.smartlistview.SmartListView;

/**
 * Binding of fragment_season: the list of a series' seasons.
 */
public abstract class SeasonListBase extends ViewDataBinding {
    public final SmartListView seasons;
    /** The current season's name, shown in the header. */
    protected String bannerText;

    public SeasonListBase(View _root, SmartListView seasons, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.seasons = seasons;
    }

    public String getBannerText() {
        return bannerText;
    }

    public abstract void setBannerText(String bannerText);
}
