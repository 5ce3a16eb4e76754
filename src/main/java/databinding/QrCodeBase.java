package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_web: the MAC and security-code lines beside the QR code.
 */
public abstract class QrCodeBase extends ViewDataBinding {
    public final AppCompatTextView macText;
    public final AppCompatTextView securityCodeText;

    public QrCodeBase(Object _bindingComponent, View _root, AppCompatTextView macText,
            AppCompatTextView securityCodeText) {
        super(_bindingComponent, _root, 0);
        this.macText = macText;
        this.securityCodeText = securityCodeText;
    }
}
