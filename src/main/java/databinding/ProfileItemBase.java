package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalvavia.tvmanager.data.Profile;

/**
 * Binding of item_profile: a portal's name and user name in the profile grid, on a frame that
 * lights up with the focus.
 */
public abstract class ProfileItemBase extends ViewDataBinding {
    public final AppCompatTextView nameText;
    public final AppCompatTextView userNameText;
    public final ConstraintLayout frame;

    protected Profile mProfile;

    public ProfileItemBase(Object _bindingComponent, View _root, AppCompatTextView nameText,
            AppCompatTextView userNameText, ConstraintLayout frame) {
        super(_bindingComponent, _root, 0);
        this.nameText = nameText;
        this.userNameText = userNameText;
        this.frame = frame;
    }

    public Profile getProfile() {
        return mProfile;
    }

    public abstract void setProfile(Profile profile);
}
