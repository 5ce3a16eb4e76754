/*
 * Navigates from a fragment through the NavController that NavHostFragment.findNavController finds
 * for it. The top-level extension forwards to the static helper, which Java callers reach through
 * @JvmStatic and @JvmOverloads.
 */
package navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.NavHostFragment

/** Navigation from a screen through the NavController of the host it sits in. */
object FragmentUtils {
    @JvmStatic
    @JvmOverloads
    fun navigate(
        fragment: Fragment,
        destinationId: Int,
        args: Bundle? = null,
        navOptions: NavOptions? = null,
        extras: Navigator.Extras? = null
    ) = NavHostFragment.findNavController(fragment).navigate(destinationId, args, navOptions, extras)
}

/**
 * Its defaults match the helper's, so Kotlin callers may leave out args, options and extras.
 */
fun Fragment.navigate(
    navRes: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null,
    extras: Navigator.Extras? = null
) = FragmentUtils.navigate(this, navRes, args, navOptions, extras)
