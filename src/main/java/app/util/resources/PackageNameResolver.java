/*
 * Finds the package that owns the app's resources from a known string id, and falls back to the
 * context's package name when the lookup throws NotFoundException.
 */
package app.util.resources;

import android.content.Context;
import android.content.res.Resources;

import com.fourk.general.R;

public final class PackageNameResolver {
    public static String resolvePackageName(final Context context) {
        try {return context.getResources().getResourcePackageName(R.string.common_google_play_services_unknown_issue);}
        catch (Resources.NotFoundException ignored) {return context.getPackageName();}}
}
