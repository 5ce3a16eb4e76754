/*
 * Binding for a channel row in the program guide: a logo, a channel name, two SmartListViews and
 * an included date layout with its own binding. setChannel marks bit 0x4, and invalidateAll marks
 * 0x8 and also invalidates the included binding. executeBindings pushes the name and logo under
 * mask 0xc, resets the included date under mask 0xa, and then always flushes the included binding.
 * Lifecycle owner and pending-binding checks are forwarded to the include so the two layouts act
 * as one.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.image.ImageLoaderKt;
import com.fourk.general.R;
import com.jalvavia.customview.smartlistview.SmartListView;
import com.jalvavia.tvmanager.data.Channel;
import adapter.TextBindingAdapter;

public final class EpgChannelBinding extends AbstractEpgBinding {

    public static final ViewDataBinding.IncludedLayouts dateIncludeBinding;
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1;

    static {
        // Eight slots, matching the count given to mapBindings; setIncludes places the
        // item_epg_date include found under slot 0 into slot 3.
        dateIncludeBinding = new ViewDataBinding.IncludedLayouts(8);
        dateIncludeBinding.setIncludes(
                0,
                new String[]{"item_epg_date"},
                new int[]{3},
                new int[]{R.layout.item_epg_date});
        // Views without binding tags are found by id: the date list goes to slot 4, the content
        // list to slot 5, and the guidelines to slots 6 and 7.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.epg_date_list, 4);
        viewIdMap.put(R.id.epg_content_list, 5);
        viewIdMap.put(R.id.guideline37, 6);
        viewIdMap.put(R.id.guideline38, 7);
    }

    public EpgChannelBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, dateIncludeBinding, viewIdMap));
    }

    // Views are mapped before the superclass receives them.
    private EpgChannelBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (EpgDateBinding) bindings[3], (SmartListView) bindings[5],
                (SmartListView) bindings[4], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
        // Registering the include as a contained binding makes it a child of this binding for
        // rebinding.
        if (this.dateInclude != null) {
            setContainedBinding(this.dateInclude);
        }
        this.logo.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.channelName.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8;
        }
        // The included date binding is invalidated too, so a full rebind redraws both layouts.
        dateInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, so a caller waiting on this
        // binding also waits for the date layout.
        if (dateInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.dateInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setChannel(Channel channel) {
        this.channel = channel;
        synchronized (this) {
            // Only bit 0x4 is set, so the channel views refresh, but 0x4 & 0xa = 0, so the date
            // include is not reset.
            dirtyFlags |= 0x4;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Channel channel = this.channel;
        java.lang.String channelTitle = null;
        java.lang.String channelLogo = null;

        // Mask 0xc covers setChannel (0x4) and invalidateAll (0x8). A null channel leaves the name
        // and logo null, and those nulls are still passed to the loader and adapter.
        if ((dirtyFlags & 0xc) != 0) {
            if (channel != null) {
                channelTitle = channel.name;
                channelLogo = channel.logo;
            }
        }
        if ((dirtyFlags & 0xa) != 0) {
            // The included date layout is always given an empty value.
            dateInclude.setDate(null);
        }
        if ((dirtyFlags & 0xc) != 0) {
            ImageLoaderKt.loadAppIcon(this.logo, channelLogo);
            TextBindingAdapter.setText(this.channelName, channelTitle);
        }
        // This runs on every pass, even when no local bit was set, so the include's own pending
        // changes are applied in this pass.
        dateInclude.executePendingBindings();
    }
}
