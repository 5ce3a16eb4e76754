/*
 * Binds a QR code screen that has no variables but writes fixed labels into two text views.
 * invalidateAll sets bit 4, which matches both masks 5 and 6, so one run sets the mac label and
 * the security code label. executeBindings reads and clears the flags under the lock before
 * writing.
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

public final class QrCodeBinding extends QrCodeBase {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.qr_code, 3);
        viewIds.put(R.id.guideline37, 4);
        viewIds.put(R.id.guideline38, 5);
        viewIds.put(R.id.guideline40, 6);
        viewIds.put(R.id.qr_code_text, 7);
        viewIds.put(R.id.web_header, 8);
        viewIds.put(R.id.sub_header, 9);
        viewIds.put(R.id.rule_1, 10);
        viewIds.put(R.id.rule_2, 11);
        viewIds.put(R.id.rule_3, 12);
        viewIds.put(R.id.guideline41, 13);
    }

    /**
     * -1 would match every mask, but the constructor's invalidateAll replaces it with 4.
     */
    public long pendingFlags = -1;

    public QrCodeBinding(View root, DataBindingComponent bindingComponent) {
        // Fourteen slots: the root at 0, the two text views at 1 and 2 found by binding tag, and
        // ids 3 to 13 from viewIds.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIds));
    }

    // Views are looked up once, before the base constructor runs.
    private QrCodeBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root,
            (AppCompatTextView) bindings[2],
            (AppCompatTextView) bindings[1]);

        macText.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);

        securityCodeText.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        String macLabel;
        String securityCodeLabel;
        synchronized(this) {
            flags = pendingFlags;
            pendingFlags = 0;

            // Mask 5 covers bits 1 and 4. Flags 4 gives 4 & 5 = 4, which picks the mac label;
            // flags 0 leaves it null.
            macLabel = ((flags & 5) != 0) ? "Mac: null" : null;
        }
        // Mask 6 covers bits 2 and 4. Flags 4 gives 4 & 6 = 4, which picks the security code
        // label.
        securityCodeLabel = ((flags & 6) != 0) ? "Security Code: null" : null;

        // The write is skipped when the bit is clear, so each view keeps its last text.
        if ((flags & 5) != 0) {
           TextBindingAdapter.setText(macText, macLabel);
        }
        if ((flags & 6) != 0) {
            TextBindingAdapter.setText(securityCodeText, securityCodeLabel);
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
            pendingFlags = 4;
        }
        requestRebind();
    }
}
