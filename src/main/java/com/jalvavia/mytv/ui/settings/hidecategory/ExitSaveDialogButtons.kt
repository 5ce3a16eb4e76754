package com.jalvavia.mytv.ui.settings.hidecategory

import databinding.ButtonsBindingBase

// The TV hide list names the save dialog's buttons btnSave and btnCancel.

val ButtonsBindingBase.btnSave get() = saveButton

val ButtonsBindingBase.btnCancel get() = discardButton
