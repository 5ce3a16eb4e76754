/*
 * Base binding exposing a search text input and a movie grid as public final fields, which a
 * subclass maps and passes in.
 */
package databinding;

import android.view.View;
import android.widget.GridView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class AbstractSearchBinding extends ViewDataBinding {

    public final TextInputEditText searchInput;

    public final GridView movieGrid;

    public AbstractSearchBinding(View _root, GridView movieGrid, TextInputEditText searchInput,
                                 Object _bindingComponent) {
        // No observed local fields are tracked by this binding.
        super(_bindingComponent, _root, 0);
        this.searchInput = searchInput;
        this.movieGrid = movieGrid;
    }
}
