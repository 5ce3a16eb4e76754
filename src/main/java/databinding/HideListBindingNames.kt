package databinding

// The TV hide list names its save dialog's binding as follows.

/** The "save changes?" dialog of the hide lists (fragment_exit_save_dialog). */
typealias FragmentExitSaveDialogBinding = ButtonsBindingBase
