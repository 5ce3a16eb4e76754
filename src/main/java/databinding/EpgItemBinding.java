/*
 * Shows a content entry's title, description and a start-to-end time string in three text views.
 * setContent stores the entry and raises bit value 1, and invalidateAll() sets 4.
 * executeBindings() copies and clears the flags under the lock, then rewrites all three texts
 * through TextBindingAdapter when either value is present.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;
import com.jalvavia.stalker.api.model.epg.EpgContentDetail;
import adapter.TextBindingAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class EpgItemBinding extends AbstractEpgItemBinding {

    /**
     * Only the dvr image and one guideline are found by ID. Slots 1 to 3 hold the text views,
     * which mapBindings locates by their binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    public long mDirtyFlags = -1L;

    public EpgItemBinding(View view, androidx.databinding.DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, sViewsWithIds));
    }

    private EpgItemBinding(View view, androidx.databinding.DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, view, (AppCompatTextView) bindings[3], (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
        this.descriptionText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.timeText.setTag(null);
        this.titleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.dvr, 4);
        sViewsWithIds.put(R.id.guideline39, 5);
    }

    @Override
    public final void executeBindings() {
        // Copying and clearing the flags under the lock means a setContent call made during the
        // pass sets its bit again and schedules another pass, so the change is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvavia.stalker.api.model.epg.EpgContentDetail content = this.content;

        // For example, setContent alone leaves 1, and 1 & 5 = 1. invalidateAll() leaves 4, and 4 &
        // 5 = 4. Both refresh the texts.
        long contentDirty = dirtyFlags & 5;
        java.lang.String description = null;
        java.lang.String title = null;
        java.lang.String startWithSeparator = null;
        java.lang.String start = null;
        java.lang.String end = null;
        java.lang.String timeSpan = null;

        if (contentDirty != 0) {
            // With a null content every string stays null, so stringPlus concatenation turns the
            // time text into "null - null".
            if (content != null) {
                title = content.title;
                description = content.description;
                end = content.end;
                start = content.start;
            }
            // Shown as "start - end"
            startWithSeparator = Intrinsics.stringPlus(start, " - ");
            timeSpan = Intrinsics.stringPlus(startWithSeparator, end);
        }

        if (contentDirty != 0) {
            TextBindingAdapter.setText(this.descriptionText, description);
            TextBindingAdapter.setText(this.timeText, timeSpan);
            TextBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 is the full-rebind value, covered by mask 5 in executeBindings().
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * Bit value 1 is the one that mask 5 in executeBindings() picks up. notifyChange() tells
     * observers that every property changed before a pass is requested.
     */
    @Override
    public final void setContent(EpgContentDetail content) {
        this.content = content;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

}
