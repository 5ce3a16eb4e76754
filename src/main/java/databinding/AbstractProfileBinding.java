/*
 * Abstract binding for a profile row with two texts and their layout, plus a Profile variable that
 * subclasses store through setProfile and that callers read back through getProfile.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalvavia.tvmanager.data.Profile;

/**
 * Binding of item_horizontal_profile: a portal's name and account line.
 */
public abstract class AbstractProfileBinding extends ViewDataBinding {
    public final AppCompatTextView name;
    public final AppCompatTextView subtitle;
    public final ConstraintLayout profileLayout;

    protected Profile profile;

    public AbstractProfileBinding(Object _bindingComponent, View _root, AppCompatTextView name,
            AppCompatTextView subtitle, ConstraintLayout profileLayout) {
        super(_bindingComponent, _root, 0);
        this.name = name;
        this.subtitle = subtitle;
        this.profileLayout = profileLayout;
    }

    /**
     * Null until a subclass stores a profile.
     */
    public Profile getProfile() {
        return profile;
    }

    public abstract void setProfile(Profile profile);
}
