package resources;

import android.content.Context;

/**
 * Resource helper of the text-field rows: newer Material versions have it as
 * MaterialResources.isFontScaleAtLeast1_3, which the Material 1.2.1 used here lacks.
 */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    /** Whether the user's font scale is 1.3 or more. */
    public static boolean isLargeFontScale(Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }
}
