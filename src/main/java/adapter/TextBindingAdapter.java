package adapter;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * The text binding adapter the binding classes call for a bound text: writes the text into the view
 * unless the view already shows it.
 */
public final class TextBindingAdapter {
    private TextBindingAdapter() {
    }

    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0) || TextUtils.equals(text, oldText)) {
            return;
        }
        view.setText(text);
    }
}
