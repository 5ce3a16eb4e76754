package trackbindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.player.format.TrackNameFormatter;

import com.fourk.general.R;
import com.google.android.exoplayer2.Tracks;

/**
 * Binding of item_exo_track, one row of the audio/subtitle picker: shows the name of the track
 * group's first format. Slots: 0 root, 1 name text.
 */
public final class ItemTrackBinding extends ViewDataBinding {
    public final AppCompatTextView trackName;
    public Tracks.Group track;
    public long dirtyFlags = -1L;

    public ItemTrackBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private ItemTrackBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.trackName = (AppCompatTextView) bindings[1];
        ((View) bindings[0]).setTag(null);
        this.trackName.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void setTrack(Tracks.Group track) {
        this.track = track;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 1 is setTrack, bit 2 invalidateAll.
        if ((flags & 3L) != 0) {
            Tracks.Group group = this.track;
            this.trackName.setText(group == null || group.length == 0 ? null
                    : new TrackNameFormatter(getRoot().getResources()).getTrackName(group.getTrackFormat(0)));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
