package listener;

import android.view.View;

/** Told which item of a list was clicked, and on which view. */
public interface ItemClickListener<T> {
    void onItemClick(T item, View view);
}
