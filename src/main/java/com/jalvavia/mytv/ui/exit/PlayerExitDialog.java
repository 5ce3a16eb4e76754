/*
 * Confirmation dialog on the simple exit layout that titles itself with the exit-player string and
 * sends confirm to an ExitActionListener with 1 and cancel to a FragmentClickListener with 0.
 */
package com.jalvavia.mytv.ui.exit;

import com.fourk.general.R;
import com.jalvavia.base.BaseDialogFragment;

import databinding.AbstractExitBinding;

import clicks.ExitActionListener;
import app.ui.clicks.FragmentClickListener;

public final class PlayerExitDialog extends BaseDialogFragment<AbstractExitBinding> {

    @Override
    public final void onViewBound() {
        // The layout is shared with SimpleExitDialog, so this title is set at bind time.
        binding.titleText.setText(getString(R.string.exit_player));
        binding.confirmButton.setOnClickListener(new ExitActionListener(1, this));
        binding.cancelButton.setOnClickListener(new FragmentClickListener(0, this));
    }

    public PlayerExitDialog() {
        super(R.layout.fragment_simple_exit_dialog);
    }

    public BaseDialogFragment<?> parentDialog;
}
