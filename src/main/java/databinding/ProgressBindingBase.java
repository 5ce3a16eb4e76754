/*
 * Holds a progress bar, a text view and an int progress value for a subclass. setProgress is
 * abstract, so updating both views from the value is the subclass's job.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_update: the update's progress as a bar and a line of text.
 */
public abstract class ProgressBindingBase extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final AppCompatTextView progressText;

    /**
     * Starts at 0, the Java default for int, until a subclass's setProgress stores a value.
     */
    protected int progress;

    public ProgressBindingBase(Object _bindingComponent, View _root, ProgressBar progressBar,
            AppCompatTextView progressText) {
        super(_bindingComponent, _root, 0);
        this.progressBar = progressBar;
        this.progressText = progressText;
    }

    public int getProgress() {
        return progress;
    }

    public abstract void setProgress(int progress);
}
