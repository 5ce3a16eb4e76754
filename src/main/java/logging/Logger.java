package logging;

import android.util.Log;

/**
 * The app's log facade. Output goes to Logcat once a tree is planted (the app plants one at
 * start); callers test {@link #treeCount()} before building costly messages.
 */
public final class Logger {
    private static final String TAG = "MyTv";
    private static int trees;

    private Logger() {
    }

    public static synchronized void plant() {
        trees++;
    }

    public static synchronized int treeCount() {
        return trees;
    }

    public static void debug(String message) {
        if (treeCount() > 0) Log.d(TAG, String.valueOf(message));
    }

    public static void info(String message) {
        if (treeCount() > 0) Log.i(TAG, String.valueOf(message));
    }

    public static void log(Object message) {
        if (treeCount() > 0) Log.d(TAG, String.valueOf(message));
    }

    /** Logs a Throwable with its stack trace, anything else as its text. */
    public static void error(Object error) {
        if (treeCount() == 0) return;
        if (error instanceof Throwable) Log.e(TAG, String.valueOf(((Throwable) error).getMessage()), (Throwable) error);
        else Log.e(TAG, String.valueOf(error));
    }
}
