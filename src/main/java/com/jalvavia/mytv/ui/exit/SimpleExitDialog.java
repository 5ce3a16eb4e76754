/*
 * Two-button dialog on the simple exit layout: confirm goes to a SimpleExitClickListener with 0,
 * and cancel goes to an ActionClickListener built with 4 and this dialog.
 */
package com.jalvavia.mytv.ui.exit;

import com.fourk.general.R;
import com.jalvavia.base.BaseDialogFragment;

import databinding.AbstractExitBinding;

import clicks.SimpleExitClickListener;

import app.ui.clicks2.ActionClickListener;

public final class SimpleExitDialog extends BaseDialogFragment<AbstractExitBinding> {

    @Override
    public final void onViewBound() {
        binding.confirmButton.setOnClickListener(new SimpleExitClickListener(0));
        binding.cancelButton.setOnClickListener(new ActionClickListener(4, this));
    }

    public SimpleExitDialog() {
        super(R.layout.fragment_simple_exit_dialog);
    }
}
