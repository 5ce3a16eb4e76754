package contextfix;

import android.content.Context;

/**
 * Hilt's fragment getContext() fix switch. The fix stays on: a Hilt fragment's getContext()
 * returns null while it is detached, as the framework's does.
 */
public final class ContextFix {
    private ContextFix() {
    }

    public static boolean isDisabled(Context context) {
        return false;
    }
}
