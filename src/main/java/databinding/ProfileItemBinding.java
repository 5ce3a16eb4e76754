/*
 * Binds a Profile to two text views, showing its name and username. setProfile stores the profile
 * and sets bit 1, and invalidateAll sets bit 2. executeBindings writes both texts when either bit
 * is set, and uses null for both when no profile is set. Slots 1 and 2 hold the text views and are
 * found by their binding tags; only profile_layout is listed in viewIds.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapter.TextBindingAdapter;
import com.fourk.general.R;
import com.jalvavia.tvmanager.data.Profile;

public final class ProfileItemBinding extends ProfileItemBase {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.profile_layout, 3);
    }

    public long pendingFlags = -1;

    public ProfileItemBinding(View root, DataBindingComponent bindingComponent) {
        // Four slots: the root, the two text views, and profile_layout at 3.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    // Views are looked up once, before the base constructor runs.
    private ProfileItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root,
            (AppCompatTextView) bindings[2],
            (AppCompatTextView) bindings[1], (ConstraintLayout) bindings[3]);

        // Clears the binding tags that located these views, now that the views are mapped.
        nameText.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);

        userNameText.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized(this) {
            flags = pendingFlags;
            pendingFlags = 0;
        }

        final Profile profile = mProfile;

        // Example: after setProfile the flags are 1, and 1 & 3 = 1, so both fields are read. A
        // null profile makes both labels null.
        String userName = ((flags & 3) != 0) ? (profile != null) ? profile.username : null : null;
        String profileName = ((flags & 3) != 0) ? (profile != null) ? profile.name : null : null;

        if ((flags & 3) != 0) {
            TextBindingAdapter.setText(nameText, profileName);
            TextBindingAdapter.setText(userNameText, userName);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            pendingFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setProfile(Profile profile) {
        mProfile = profile;
        synchronized (this) {
            // Uses OR, so a pending bit 2 from invalidateAll is kept and a single run handles
            // both.
            pendingFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }

}
