package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_user_info: the account's start and expiry dates.
 */
public abstract class SubscriptionBase extends ViewDataBinding {
    public final AppCompatTextView expireDateText;
    public final AppCompatTextView startDateText;

    public SubscriptionBase(Object _bindingComponent, View _root, AppCompatTextView expireDateText,
            AppCompatTextView startDateText) {
        super(_bindingComponent, _root, 0);
        this.expireDateText = expireDateText;
        this.startDateText = startDateText;
    }
}
