package com.google.android.material.snackbar;

import static org.robolectric.util.reflector.Reflector.reflector;

import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.reflector.Accessor;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * Material's snackbar queue, made fit for tests: it starts empty in each test, as Android's own
 * state does, and holds each snackbar shown during the test. The queue itself holds a snackbar
 * that waits behind another only weakly, so a garbage collection could drop it before it shows.
 */
@Implements(SnackbarManager.class)
public class ShadowSnackbarManager {
    private static final List<SnackbarManager.Callback> shownInTest = new ArrayList<>();

    @RealObject
    private SnackbarManager realManager;

    @Implementation
    protected void show(int duration, SnackbarManager.Callback callback) {
        shownInTest.add(callback);
        reflector(ManagerReflector.class, realManager).show(duration, callback);
    }

    @Resetter
    public static void reset() {
        shownInTest.clear();
        reflector(ManagerReflector.class).setSnackbarManager(null);
    }

    @ForType(SnackbarManager.class)
    interface ManagerReflector {
        @Direct
        void show(int duration, SnackbarManager.Callback callback);

        @Static
        @Accessor("snackbarManager")
        void setSnackbarManager(SnackbarManager manager);
    }
}
