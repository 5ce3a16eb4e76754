/*
 * Binding for a profile entry in which two text views show a Profile's name and username, inside a
 * root layout that holds an inner profile_layout found by id. setProfile stores the profile and
 * marks bit 0x1, and invalidateAll marks 0x2. executeBindings reads both strings when either bit
 * is set and sends them through TextBindingAdapter. Flags are taken and cleared under the lock, so
 * a profile set during a pass schedules another pass.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fourk.general.R;
import com.jalvavia.tvmanager.data.Profile;
import adapter.TextBindingAdapter;

public final class ProfileBinding extends AbstractProfileBinding {

    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1;

    static {
        // Only the inner layout needs an id lookup (slot 3); slots 1 and 2 are the tagged text
        // views, which makes four slots with the root.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.profile_layout, 3);
    }

    public ProfileBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    // Views are mapped before the superclass receives them.
    private ProfileBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1],
                (ConstraintLayout) bindings[3]);
        this.name.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.subtitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setProfile(Profile profile) {
        this.profile = profile;
        synchronized (this) {
            // Setting bit 0x1 with OR keeps any bits already pending, such as 0x2 from
            // invalidateAll.
            dirtyFlags |= 0x1;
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
        Profile profile = this.profile;
        java.lang.String profileName = null;
        java.lang.String profileSubtitle = null;

        // Example: after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so both views
        // are set, to null while no profile has been given.
        if ((dirtyFlags & 0x3) != 0) {
            if (profile != null) {
                profileName = profile.name;
                // The subtitle view is filled from the profile's username field.
                profileSubtitle = profile.username;
            }
        }
        if ((dirtyFlags & 0x3) != 0) {
            TextBindingAdapter.setText(this.name, profileName);
            TextBindingAdapter.setText(this.subtitle, profileSubtitle);
        }
    }
}
