package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_user_info: the account's start and expiry dates. SubscriptionBinding (through
 * SubscriptionBase) is the one the mapper makes for that layout.
 */
public abstract class FragmentUserInfoBinding extends ViewDataBinding {
    public final AppCompatTextView expireDateText;
    public final AppCompatTextView startDateText;

    protected FragmentUserInfoBinding(Object bindingComponent, View root, AppCompatTextView expireDateText,
            AppCompatTextView startDateText) {
        super(bindingComponent, root, 0);
        this.expireDateText = expireDateText;
        this.startDateText = startDateText;
    }
}
