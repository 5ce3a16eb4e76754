/*
 * Abstract binding that adds no members of its own to FragmentUserInfoBinding and only forwards
 * its constructor arguments.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Binding of fragment_user_info under the name SubscriptionBinding extends: FragmentUserInfoBinding.
 */
public abstract class SubscriptionBase extends FragmentUserInfoBinding {
    public SubscriptionBase(Object _bindingComponent, View _root, AppCompatTextView expireDateText,
            AppCompatTextView startDateText) {
        // The binding component, root and both date text views pass through unchanged and in the
        // same order.
        super(_bindingComponent, _root, expireDateText, startDateText);
    }
}
