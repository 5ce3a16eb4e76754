package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Base of the main menu / exit dialog (dialog_exit). The layout's buttons, by id: connections is
 * backButton, exit exitButton, login cancelButton, movie confirmButton, series restartButton,
 * settings settingsButton, tv homeButton.
 */
public abstract class BindingBase extends ViewDataBinding {
    public final MaterialButton backButton;
    public final MaterialButton exitButton;
    public final MaterialButton cancelButton;
    public final MaterialButton confirmButton;
    public final MaterialButton restartButton;
    public final MaterialButton settingsButton;
    public final MaterialButton homeButton;

    protected BindingBase(Object bindingComponent, View root, MaterialButton connections,
                          MaterialButton exit, MaterialButton login, MaterialButton movie,
                          MaterialButton series, MaterialButton settings, MaterialButton tv) {
        super(bindingComponent, root, 0);
        this.backButton = connections;
        this.exitButton = exit;
        this.cancelButton = login;
        this.confirmButton = movie;
        this.restartButton = series;
        this.settingsButton = settings;
        this.homeButton = tv;
    }
}
