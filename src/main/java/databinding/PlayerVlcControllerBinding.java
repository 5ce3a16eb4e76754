/*
 * Wires a player control bar: seven buttons each get a ClickHandler built with this binding as
 * callback and a distinct number, and a status text view is bound to a text value. invalidateAll
 * sets bit 4, and executeBindings snapshots and clears the flags under the lock, then installs all
 * seven listeners when bit 4 is set. Other controls, such as the seekbar, time labels and track
 * lists, are only looked up by id.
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

import callback.ClickHandler;

public final class PlayerVlcControllerBinding extends IncludedLayoutBinding implements ClickHandler.ClickCallback {

    /**
     * Maps fourteen view ids to slots 9 through 22 of the 23-entry array; slots 1 to 8, the status
     * text and the seven buttons, are found by binding tags.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    public final AppCompatTextView statusText;

    public final ClickHandler onNextClick;
    public final ClickHandler onResetClick;
    public final ClickHandler onPreviousClick;
    public final ClickHandler onInfoClick;
    public final ClickHandler onForwardClick;
    public final ClickHandler onPlayClick;
    public final ClickHandler onRewindClick;

    static {
        viewsWithIds.put(R.id.nested_scroll, 9);
        viewsWithIds.put(R.id.general_layout, 10);
        viewsWithIds.put(R.id.controller_layout, 11);
        viewsWithIds.put(R.id.current_time, 12);
        viewsWithIds.put(R.id.seekbar, 13);
        viewsWithIds.put(R.id.total_time, 14);
        viewsWithIds.put(R.id.sizes, 15);
        viewsWithIds.put(R.id.audios, 16);
        viewsWithIds.put(R.id.subtitles, 17);
        viewsWithIds.put(R.id.info_text, 18);
        viewsWithIds.put(R.id.guideline18, 19);
        viewsWithIds.put(R.id.guideline19, 20);
        viewsWithIds.put(R.id.guideline20, 21);
        viewsWithIds.put(R.id.recommend_recycler, 22);
    }

    public PlayerVlcControllerBinding(View view, DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent,
                ViewDataBinding.mapBindings(dataBindingComponent, view, 23, null, viewsWithIds));
    }

    private PlayerVlcControllerBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        // Slot 0 is the root layout, and the seven buttons come from slots 2 to 8, each used once,
        // in the order the base constructor declares them.
        super(dataBindingComponent, view, (MaterialButton) bindings[6], (MaterialButton) bindings[8],
                (ConstraintLayout) bindings[0], (MaterialButton) bindings[7], (MaterialButton) bindings[4],
                (MaterialButton) bindings[2], (MaterialButton) bindings[3], (MaterialButton) bindings[5]);
        this.forwardButton.setTag(null);

        this.infoButton.setTag(null);

        this.rootLayout.setTag(null);

        AppCompatTextView statusText = (AppCompatTextView) bindings[1];
        this.statusText = statusText;
        statusText.setTag(null);

        this.nextButton.setTag(null);

        this.playButton.setTag(null);

        this.previousButton.setTag(null);

        this.rewindButton.setTag(null);

        this.resetButton.setTag(null);

        view.setTag(R.id.dataBinding, this);

        // The numbers 1 through 7 are each used once, so the seven handlers stay distinguishable
        // while all share this binding as their callback.
        this.onNextClick = new ClickHandler(this, 6);
        this.onResetClick = new ClickHandler(this, 4);
        this.onPreviousClick = new ClickHandler(this, 1);
        this.onInfoClick = new ClickHandler(this, 7);
        this.onForwardClick = new ClickHandler(this, 5);
        this.onPlayClick = new ClickHandler(this, 3);
        this.onRewindClick = new ClickHandler(this, 2);
        // The pass this requests reads the handler fields, so they are all assigned before it.
        invalidateAll();
    }

    @Override
    public final void onClick(int i) {
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Mask 5 includes the full-refresh bit 4, so every full refresh passes null to the status
        // text adapter.
        if ((flags & 5) != 0) {
            adapter.TextBindingAdapter.setText(this.statusText, null);
        }
        // Bit 4 is set only by invalidateAll, so listeners are installed on the first pass and
        // after each full refresh, not on every pass.
        if ((flags & 4) != 0) {
            this.forwardButton.setOnClickListener(this.onForwardClick);
            this.infoButton.setOnClickListener(this.onInfoClick);
            this.nextButton.setOnClickListener(this.onNextClick);
            this.playButton.setOnClickListener(this.onPlayClick);
            this.previousButton.setOnClickListener(this.onPreviousClick);
            this.rewindButton.setOnClickListener(this.onRewindClick);
            this.resetButton.setOnClickListener(this.onResetClick);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

}
