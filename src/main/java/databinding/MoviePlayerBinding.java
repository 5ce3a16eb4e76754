/*
 * Drives a movie player's control overlay: it wires seven buttons to ClickHandlers, shows the
 * current movie's name in a title view, and forwards button presses to the PlayerMediaController
 * given through setController. setMovie, setController and invalidateAll each set a dirty bit and
 * request a rebind. executeBindings later reads and clears those bits under the lock and applies
 * only what they call for. Every case that acts in onClick first checks this.controller, so those
 * presses do nothing until a controller is set.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fourk.general.R;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.material.button.MaterialButton;
import com.jalvavia.mytv.player.DialogPlayerMovieInfo;
import com.jalvavia.mytv.player.PlayerMediaController;
import com.jalvavia.tvmanager.data.movie.Movie;

import adapter.TextBindingAdapter;
import callback.ClickHandler;
import tc.SmartExoPlayer;

public final class MoviePlayerBinding extends PlayerControllerBinding implements ClickHandler.ClickCallback {
    public static final SparseIntArray viewIds;
    public final ClickHandler onPlayClick;
    public final ClickHandler onPreviousClick;
    public final ClickHandler onInfoClick;
    public final ClickHandler onForwardClick;
    public final ClickHandler onNextClick;
    public final ClickHandler onRewindClick;
    public final ClickHandler onResetClick;
    /**
     * Bits: 0x1 movie changed, 0x2 controller changed, 0x4 full refresh from invalidateAll; for
     * example, calling setMovie right after construction leaves 0x5.
     */
    public long dirtyFlags;
    public final AppCompatTextView titleText;
    private MoviePlayerBinding(DataBindingComponent component, View view, Object[] objects){
        super(component, view, (MaterialButton) objects[16], (ConstraintLayout) objects[11], (AppCompatTextView) objects[12], (MaterialButton) objects[6], (MaterialButton) objects[8], (AppCompatTextView) objects[18], (ConstraintLayout) objects[0], (MaterialButton) objects[7], (MaterialButton) objects[4], (MaterialButton) objects[2], (RecyclerView)objects[22], (MaterialButton) objects[3], (DefaultTimeBar) objects[13], (MaterialButton) objects[15], (MaterialButton) objects[5], (MaterialButton) objects[17], (AppCompatTextView) objects[14]);
        this.dirtyFlags = -1L;
        // Slots missing from viewIds, such as the buttons and the title, are found by mapBindings
        // through their binding tags, so those tags are cleared once read.
        this.forwardButton.setTag(null);
        this.infoButton.setTag(null);
        this.rootLayout.setTag(null);
        // Slot 1 is not passed to the superclass; it is cast here and kept in titleText for
        // executeBindings.
        AppCompatTextView title = (AppCompatTextView) objects[1];
        this.titleText = title;
        title.setTag(null);
        this.nextButton.setTag(null);
        this.playPauseButton.setTag(null);
        this.previousButton.setTag(null);
        this.rewindButton.setTag(null);
        this.backButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Each handler carries this callback and an id, and the ids match the cases in onClick;
        // for example, onPlayClick uses 3, which reaches togglePlayback.
        this.onPlayClick = new ClickHandler(this, 3);
        this.onPreviousClick = new ClickHandler(this, 1);
        this.onInfoClick = new ClickHandler(this, 7);
        this.onForwardClick = new ClickHandler(this, 5);
        this.onNextClick = new ClickHandler(this, 6);
        this.onRewindClick = new ClickHandler(this, 2);
        this.onResetClick = new ClickHandler(this, 4);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the bits under the lock means a setter that runs during binding
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Movie movie = this.movie;
        String name = null;
        // Mask 0x5 is true for a new movie or a full refresh; a null movie leaves name null, so
        // the title is cleared.
        if ((dirtyFlags & 0x5L) != 0L && movie != null) {
            name = movie.name;
        }

        // bit 0x4 is only set by invalidateAll, so listeners are attached once
        if ((dirtyFlags & 0x4L) != 0L) {
            this.forwardButton.setOnClickListener(this.onForwardClick);
            this.infoButton.setOnClickListener(this.onInfoClick);
            this.nextButton.setOnClickListener(this.onNextClick);
            this.playPauseButton.setOnClickListener(this.onPlayClick);
            this.previousButton.setOnClickListener(this.onPreviousClick);
            this.rewindButton.setOnClickListener(this.onRewindClick);
            this.backButton.setOnClickListener(this.onResetClick);

        }

        // When only the controller changed (flags 0x2), neither mask matches and nothing is
        // rebound, because the controller is read later, at click time.
        if ((dirtyFlags & 0x5L) != 0L) {
            TextBindingAdapter.setText(this.titleText, name);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final void onClick(final int n) {
        // Stays null unless a position is read, and only the two seek cases use it.
        Long seekPosition = null;
        switch (n) {
            case 1: {
                // no action is bound to this button
                break;
            }
            case 2: {
                // With no controller, every case breaks and the press is ignored.
                if (this.controller != null) {
                    final SmartExoPlayer player = this.controller.player;
                    final Long position = this.controller.getCurrentPosition();
                    if (position != null) {
                        // Jumps back 10000 in the units that getCurrentPosition returns, so 25000
                        // becomes 15000; if the position is null, seekPosition stays null and is
                        // passed to seekTo as it is.
                        seekPosition = position - 10000L;
                    }
                    player.seekTo(seekPosition);
                    return;
                }
                break;
            }
            case 3: {
                if (this.controller != null) {
                    // The button is refreshed right after toggling so its look matches the new
                    // playback state.
                    this.controller.togglePlayback();
                    this.controller.updatePlayPauseButton();
                    return;
                }
                break;
            }
            case 4: {
                if (this.controller != null) {
                    this.controller.resetPlayer();
                    return;
                }
                break;
            }
            case 5: {
                if (this.controller != null) {
                    final SmartExoPlayer player = this.controller.player;
                    final Long position = this.controller.getCurrentPosition();
                    if (position != null) {
                        // Mirror of the rewind case: 25000 becomes 35000.
                        seekPosition = position + 10000L;
                    }
                    player.seekTo(seekPosition);
                    return;
                }
                break;
            }
            case 6: {
                // no action is bound to this button
                break;
            }
            case 7: {
                if (this.controller != null) {
                    // The dialog gets the movie held by the controller's binding, not this.movie,
                    // and is shown on the controller's fragment manager under the tag "info".
                    new DialogPlayerMovieInfo(this.controller.binding.movie).show(this.controller.fragmentManager, "info");
                    return;
                }
                break;
            }
        }
    }

    @Override
    public final void setController(final PlayerMediaController controller) {
        this.controller = controller;
        synchronized (this) {
            // Sets only bit 0x2, which executeBindings does not act on by itself; the controller
            // matters to onClick.
            this.dirtyFlags |= 0x2L;
        }
        this.notifyChange();
        this.requestRebind();
    }

    @Override
    public final void setMovie(final Movie movie) {
        this.movie = movie;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyChange();
        this.requestRebind();
    }

    static {
        (viewIds = new SparseIntArray()).put(R.id.nested_scroll, 9);
        MoviePlayerBinding.viewIds.put(R.id.general_layout, 10);
        MoviePlayerBinding.viewIds.put(R.id.controller_layout, 11);
        MoviePlayerBinding.viewIds.put(R.id.current_time, 12);
        MoviePlayerBinding.viewIds.put(R.id.seekbar, 13);
        MoviePlayerBinding.viewIds.put(R.id.total_time, 14);
        MoviePlayerBinding.viewIds.put(R.id.sizes, 15);
        MoviePlayerBinding.viewIds.put(R.id.audios, 16);
        MoviePlayerBinding.viewIds.put(R.id.subtitles, 17);
        MoviePlayerBinding.viewIds.put(R.id.info_text, 18);
        MoviePlayerBinding.viewIds.put(R.id.guideline18, 19);
        MoviePlayerBinding.viewIds.put(R.id.guideline19, 20);
        MoviePlayerBinding.viewIds.put(R.id.guideline20, 21);
        MoviePlayerBinding.viewIds.put(R.id.recommend_recycler, 22);
    }

    public MoviePlayerBinding(final View view, final DataBindingComponent databindingComponent) {
        // 23 slots cover the highest id slot, 22, plus the root.
        this(databindingComponent, view, ViewDataBinding.mapBindings(databindingComponent, view, 23, null, MoviePlayerBinding.viewIds));
    }

}
