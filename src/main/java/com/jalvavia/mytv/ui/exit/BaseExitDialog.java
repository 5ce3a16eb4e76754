package com.jalvavia.mytv.ui.exit;

import android.view.KeyEvent;

import com.fourk.general.R;
import com.jalvavia.base.BaseDialogFragment;

import textfield.FocusHandler;

import clicks.BaseExitButtonListener;
import clicks.BaseExitClickListener;
import clicks.BaseExitOptionListener;
import clicks2.ActionClickListener;

import databinding.BindingBase;

import org.jetbrains.annotations.NotNull;

/**
 * Base for exit dialogs on the shared exit layout; subclasses supply the text resources for the
 * back, exit, cancel and confirm labels.
 */
public abstract class BaseExitDialog extends BaseDialogFragment<BindingBase> {

    @Override
    public final void onViewBound() {
        // Buttons are paired on one listener class, told apart only by flag 0 or 1: exit/cancel,
        // home/back, confirm/restart.
        binding.exitButton.setOnClickListener(new BaseExitClickListener(this, DEFAULT_FLAG));
        binding.homeButton.setOnClickListener(new BaseExitButtonListener(this, DEFAULT_FLAG));
        binding.confirmButton.setOnClickListener(new BaseExitOptionListener(this, DEFAULT_FLAG));
        binding.settingsButton.setOnClickListener(new ActionClickListener(3, this));
        binding.cancelButton.setOnClickListener(new BaseExitClickListener(this, 1));
        binding.backButton.setOnClickListener(new BaseExitButtonListener(this, 1));
        binding.restartButton.setOnClickListener(new BaseExitOptionListener(this, 1));

        binding.homeButton.setOnFocusChangeListener(focusListener);
        binding.confirmButton.setOnFocusChangeListener(focusListener);
        binding.settingsButton.setOnFocusChangeListener(focusListener);
        binding.restartButton.setOnFocusChangeListener(focusListener);
        binding.backButton.setOnFocusChangeListener(focusListener);
        binding.cancelButton.setOnFocusChangeListener(focusListener);
        binding.exitButton.setOnFocusChangeListener(focusListener);
    }

    /**
     * Created at construction, so it exists before onViewBound attaches it; one instance is shared
     * by all seven buttons.
     */
    public final @NotNull FocusHandler focusListener = new FocusHandler(1, this);

    public abstract int getBackTextRes();

    public abstract int getExitTextRes();

    public abstract int getCancelTextRes();

    public abstract int getConfirmTextRes();

    /**
     * Final, so subclasses cannot add key handling.
     */
    @Override
    public final void onKey(int keyCode, @NotNull KeyEvent event) {
        // Key events need no handling here
    }

    public BaseExitDialog() {
        super(R.layout.dialog_exit);
    }

    public static final int DEFAULT_FLAG = 0;
}
