/*
 * Base for exit dialogs on the dialog_exit layout: when the view is bound it gives each of seven
 * buttons a click listener and one shared focus listener. Subclasses supply the back, exit, cancel
 * and confirm text resources, and key events are ignored.
 */
package com.jalvavia.mytv.ui.exit;

import android.view.KeyEvent;

import com.fourk.general.R;
import com.jalvavia.base.BaseDialogFragment;

import textfield.FocusListener;

import clicks.ExitButtonListener;
import clicks.ExitClickListener;
import clicks.ExitOptionListener;
import app.ui.clicks2.ActionClickListener;

import databinding.BindingBase;

import org.jetbrains.annotations.NotNull;

public abstract class BaseExitDialog extends BaseDialogFragment<BindingBase> {

    @Override
    public final void onViewBound() {
        // Exit, home and confirm pass DEFAULT_FLAG (0) to their listener types; cancel, back and
        // restart reuse the same three types with flag 1.
        binding.exitButton.setOnClickListener(new ExitClickListener(this, DEFAULT_FLAG));
        binding.homeButton.setOnClickListener(new ExitButtonListener(this, DEFAULT_FLAG));
        binding.confirmButton.setOnClickListener(new ExitOptionListener(this, DEFAULT_FLAG));
        // Settings alone uses an ActionClickListener, built with 3 and this dialog.
        binding.settingsButton.setOnClickListener(new ActionClickListener(3, this));
        binding.cancelButton.setOnClickListener(new ExitClickListener(this, 1));
        binding.backButton.setOnClickListener(new ExitButtonListener(this, 1));
        binding.restartButton.setOnClickListener(new ExitOptionListener(this, 1));

        binding.homeButton.setOnFocusChangeListener(focusListener);
        binding.confirmButton.setOnFocusChangeListener(focusListener);
        binding.settingsButton.setOnFocusChangeListener(focusListener);
        binding.restartButton.setOnFocusChangeListener(focusListener);
        binding.backButton.setOnFocusChangeListener(focusListener);
        binding.cancelButton.setOnFocusChangeListener(focusListener);
        binding.exitButton.setOnFocusChangeListener(focusListener);
    }

    /**
     * Built by a field initializer, so it exists before onViewBound attaches it to each button.
     */
    public final @NotNull FocusListener focusListener = new FocusListener(1, this);

    public abstract int getBackTextRes();

    public abstract int getExitTextRes();

    public abstract int getCancelTextRes();

    public abstract int getConfirmTextRes();

    @Override
    public final void onKey(int keyCode, @NotNull KeyEvent event) {
        // Key events need no handling here
    }

    public BaseExitDialog() {
        super(R.layout.dialog_exit);
    }

    public static final int DEFAULT_FLAG = 0;
}
