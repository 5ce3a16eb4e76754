package tvinjectors;

import androidx.fragment.app.Fragment;

/** Injects the fields of the screen; the app's component implements it. */
public interface SelectFavCategoryFragmentInjector {
    void injectSelectFavCategoryFragment(Fragment fragment);
}
