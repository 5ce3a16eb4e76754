package com.jalvavia.mytv.ui.login.web;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the web/QR log-in screen (layout fragment_web). No screen of this flavour extends it and
 * nothing navigates to one.
 */
public abstract class BaseWebFragment<T extends ViewDataBinding> extends Hilt_BaseWebFragment<T> {
}
