package callback;

import android.view.View;

/**
 * A click listener the binding classes hand to their buttons: tells the binding which of its buttons was
 * clicked, by the number the binding gave it.
 */
public final class ClickHandler implements View.OnClickListener {
    public interface ClickCallback {
        void onClick(int id);
    }

    private final ClickCallback callback;
    private final int id;

    public ClickHandler(ClickCallback callback, int id) {
        this.callback = callback;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        callback.onClick(id);
    }
}
