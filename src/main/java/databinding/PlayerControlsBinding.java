/*
 * Binds a player-controls layout that shares its 23-slot id map with the movie player layout. Of
 * those slots it keeps only slots 0–8: the root, the title and seven buttons. When executeBindings
 * consumes the full-refresh bit set by invalidateAll, it attaches one ClickHandler to each button
 * and, on the same pass, sets the title text to null.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;
import com.google.android.material.button.MaterialButton;

import adapter.TextBindingAdapter;
import callback.ClickHandler;

public final class PlayerControlsBinding extends PlayerControlsBindingBase implements ClickHandler.ClickCallback {
    public static final SparseIntArray viewIds;
    public final ClickHandler onNextClick;
    public final ClickHandler onResetClick;
    public final ClickHandler onRewindClick;
    public final ClickHandler onInfoClick;
    public final ClickHandler onForwardClick;
    public final ClickHandler onPlayClick;
    public final ClickHandler onPreviousClick;
    /**
     * Bit 0x4 is the full refresh from invalidateAll; mask 0x5 also covers bit 0x1, which no
     * method in this class sets.
     */
    public long dirtyFlags;
    public final AppCompatTextView titleText;
    private PlayerControlsBinding(DataBindingComponent component, View view, Object[] objects){
        // The superclass receives slots 6, 8, 0, 7, 4, 2, 3 and 5 in its own parameter order; slot
        // 1, the title, is kept here instead.
        super(component, view, (MaterialButton) objects[6], (MaterialButton) objects[8], (ConstraintLayout) objects[0], (MaterialButton) objects[7], (MaterialButton) objects[4], (MaterialButton) objects[2], (MaterialButton) objects[3], (MaterialButton) objects[5]);
        this.dirtyFlags = -1L;
        this.forwardButton.setTag(null);
        this.infoButton.setTag(null);
        this.rootLayout.setTag(null);
        AppCompatTextView title = (AppCompatTextView)objects[1];
        this.titleText = title;
        title.setTag(null);
        this.nextButton.setTag(null);
        this.playButton.setTag(null);
        this.previousButton.setTag(null);
        this.rewindButton.setTag(null);
        this.resetButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Handler ids use the same numbering as the movie player: previous 1, rewind 2, play 3,
        // reset 4, forward 5, next 6, info 7.
        this.onNextClick = new ClickHandler(this, 6);
        this.onResetClick = new ClickHandler(this, 4);
        this.onRewindClick = new ClickHandler(this, 2);
        this.onInfoClick = new ClickHandler(this, 7);
        this.onForwardClick = new ClickHandler(this, 5);
        this.onPlayClick = new ClickHandler(this, 3);
        this.onPreviousClick = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The bits are read and cleared in one locked step, so an invalidate that arrives at
            // the same moment is kept for the next pass.
            this.dirtyFlags = 0L;
        }
        // bit 0x4 is only set by invalidateAll, so listeners are attached once
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.forwardButton.setOnClickListener(this.onForwardClick);
            this.infoButton.setOnClickListener(this.onInfoClick);
            this.nextButton.setOnClickListener(this.onNextClick);
            this.playButton.setOnClickListener(this.onPlayClick);
            this.previousButton.setOnClickListener(this.onPreviousClick);
            this.rewindButton.setOnClickListener(this.onRewindClick);
            this.resetButton.setOnClickListener(this.onResetClick);
        }
        if ((dirtyFlags & 0x5L) != 0x0L) {
            // On a full refresh (flags 4), 4 & 5 is nonzero, so the title is set to null, which
            // clears any text the layout gave it.
            TextBindingAdapter.setText(this.titleText, null);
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
    }

    static {
        (viewIds = new SparseIntArray()).put(R.id.nested_scroll, 9);
        PlayerControlsBinding.viewIds.put(R.id.general_layout, 10);
        PlayerControlsBinding.viewIds.put(R.id.controller_layout, 11);
        PlayerControlsBinding.viewIds.put(R.id.current_time, 12);
        PlayerControlsBinding.viewIds.put(R.id.seekbar, 13);
        PlayerControlsBinding.viewIds.put(R.id.total_time, 14);
        PlayerControlsBinding.viewIds.put(R.id.sizes, 15);
        PlayerControlsBinding.viewIds.put(R.id.audios, 16);
        PlayerControlsBinding.viewIds.put(R.id.subtitles, 17);
        PlayerControlsBinding.viewIds.put(R.id.info_text, 18);
        PlayerControlsBinding.viewIds.put(R.id.guideline18, 19);
        PlayerControlsBinding.viewIds.put(R.id.guideline19, 20);
        PlayerControlsBinding.viewIds.put(R.id.guideline20, 21);
        PlayerControlsBinding.viewIds.put(R.id.recommend_recycler, 22);
    }

    public PlayerControlsBinding(final View view, final DataBindingComponent databindingComponent) {
        this(databindingComponent, view, ViewDataBinding.mapBindings(databindingComponent, view, 23, null, PlayerControlsBinding.viewIds));
    }
}
