/*
 * Exit dialog on the dialog_exit layout that gives seven buttons click listeners and one shared
 * focus listener when the view is bound, and ignores key events.
 */
package com.jalvavia.mytv.ui.exit;

import android.view.KeyEvent;

import com.fourk.general.R;
import com.jalvavia.base.BaseDialogFragment;

import textfield.FocusListener;

import clicks.ExitActionListener;
import clicks.ExitButtonListener;
import clicks.ExitClickListener;
import clicks.ExitOptionListener;

import databinding.BindingBase;

import org.jetbrains.annotations.NotNull;

/**
 * Uses the same layout as BaseExitDialog and listeners with other pairings.
 */
public final class ExitDialog extends BaseDialogFragment<BindingBase> {

    @Override
    public final void onViewBound() {
        binding.exitButton.setOnClickListener(new ExitClickListener(this, DEFAULT_FLAG));
        binding.homeButton.setOnClickListener(new ExitButtonListener(this, DEFAULT_FLAG));
        binding.confirmButton.setOnClickListener(new ExitOptionListener(this, DEFAULT_FLAG));
        // Settings gets an ExitActionListener with 0, where BaseExitDialog uses an
        // ActionClickListener with 3.
        binding.settingsButton.setOnClickListener(new ExitActionListener(0, this));
        // Against BaseExitDialog, back and cancel trade listener types: back gets
        // ExitClickListener and cancel gets ExitButtonListener, both with flag 1.
        binding.backButton.setOnClickListener(new ExitClickListener(this, 1));
        binding.cancelButton.setOnClickListener(new ExitButtonListener(this, 1));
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
     * The field initializer runs during construction, before onViewBound reads it.
     */
    public final @NotNull FocusListener focusListener = new FocusListener(1, this);

    @Override
    public final void onKey(int keyCode, @NotNull KeyEvent event) {
        // Key events need no handling here
    }

    public ExitDialog() {
        super(R.layout.dialog_exit);
    }

    /**
     * Same value as BaseExitDialog.DEFAULT_FLAG but declared separately, so changing one leaves
     * the other unchanged.
     */
    public static final int DEFAULT_FLAG = 0;
}
