package databinding

// The hide-category screens and their listeners name these bindings as follows.

/** The "save changes?" dialog of the hide lists (fragment_exit_save_dialog). */
typealias FragmentExitSaveDialogBinding = ButtonsBindingBase

/** The TV hide list (fragment_tv_category_hide_list). */
typealias TvCategoryHideBinding = CategoryEditBindingBase

/** The movie hide list (fragment_movie_category_hide_list). */
typealias MovieCategoryHideBinding = BaseCategoryListBinding
