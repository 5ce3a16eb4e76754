/*
 * Data-binding class for one track row. setTrack marks bit 1 dirty and requests a rebind.
 * executeBindings then clears the flags under the instance lock and writes the formatted name of
 * the group's first track into trackName. invalidateAll sets bit 2, so the first bind also writes
 * the text.
 */
package trackbindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;
import com.google.android.exoplayer2.Tracks;

import adapter.TextBindingAdapter;
import app.player.format.TrackNameFormatter;

/**
 * Binding of item_exo_track: one audio or subtitle track, shown by its readable name (language,
 * channels, bitrate...). Slots: 0 root, 1 name text.
 */
public final class ItemTrackBinding extends ViewDataBinding {
    public final AppCompatTextView trackName;
    public long dirtyFlags = -1L;
    private Tracks.Group track;

    public ItemTrackBinding(View view, DataBindingComponent dataBindingComponent) {
        // mapBindings collects 2 views from the layout: slot 0 is the root and slot 1 is the name
        // text.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, null));
    }

    private ItemTrackBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, view, 0);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.trackName = (AppCompatTextView) bindings[1];
        this.trackName.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so it can be found from the
        // view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public Tracks.Group getTrack() {
        return track;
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
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Reading and clearing under the lock means a setTrack that comes in during the bind
            // keeps its bit for the next pass.
            this.dirtyFlags = 0L;
        }
        Tracks.Group track = this.track;
        String name = null;
        // Bit 1 is setTrack, bit 2 invalidateAll.
        if ((flags & 3) != 0 && track != null && track.length > 0) {
            // A null or empty group leaves name null, so setText gets null rather than a previous
            // track's name.
            name = new TrackNameFormatter(getRoot().getResources()).getTrackName(track.getTrackFormat(0));
        }
        if ((flags & 3) != 0) {
            TextBindingAdapter.setText(this.trackName, name);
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
            // Assigns instead of OR-ing, which drops a pending bit 1; executeBindings treats bits
            // 1 and 2 alike, so the text is rebuilt either way.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
