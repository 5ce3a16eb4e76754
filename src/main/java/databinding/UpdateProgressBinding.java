/*
 * Shows app-update progress as an animated bar and a percentage label. setProgress stores the
 * value, sets bit 0x1 and requests a rebind. executeBindings then animates the bar from its
 * current value to the stored one and rewrites the label. invalidateAll sets bit 0x2, which leads
 * to the same work.
 */
package databinding;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;

import adapter.TextBindingAdapter;

public final class UpdateProgressBinding extends ProgressBindingBase {
    public long dirtyFlags;
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final int progress = this.progress;
        String text = null;
        if ((dirtyFlags & 0x3L) != 0L) {
            // For progress 42 the label reads "App Updating... %42", with the percent sign before
            // the number.
            text = "App Updating... %" + progress;
        }

        if ((dirtyFlags & 0x3L) != 0L) {
            final ProgressBar progressBar = this.progressBar;
            // Animates the bar's progress property from what it shows now, for example 30, to the
            // new value, for example 70, over 1000 ms, slowing toward the end; each pass starts a
            // new animator from the bar's current point.
            final ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", new int[] { progressBar.getProgress(), progress });
            animator.setDuration(1000L);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.start();
            TextBindingAdapter.setText(this.progressText, text);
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
            // 2 is the full-refresh bit, and the 0x3 mask in executeBindings covers it and the
            // progress bit alike.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    private UpdateProgressBinding(DataBindingComponent component, View view, Object[] objects) {
        // Slot 2 is the bar and slot 1 the label; mapBindings finds both through layout tags,
        // since no id map is given.
        super(component, view, (ProgressBar) objects[2], (AppCompatTextView) objects[1]);
        this.dirtyFlags = -1L;
        this.progressBar.setTag(null);
        this.progressText.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    public UpdateProgressBinding(View view, DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }

    @Override
    public final void setProgress(int i) {
        this.progress = i;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        this.notifyChange();
        this.requestRebind();
    }
}
