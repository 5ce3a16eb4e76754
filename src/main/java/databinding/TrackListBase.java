package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.jalvavia.customview.smartlistview.SmartListView;

/**
 * Binding of dialog_vlc_track: a title and the list of audio or subtitle tracks.
 */
public abstract class TrackListBase extends ViewDataBinding {
    public final AppCompatTextView title;
    public final SmartListView trackList;

    public TrackListBase(View _root, AppCompatTextView title, SmartListView trackList, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.title = title;
        this.trackList = trackList;
    }
}
