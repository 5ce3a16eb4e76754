package com.jalvavia.mytv;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jalvavia.mytv.ui.loading.LoadingFragment;

import databinding.LoadingBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as its launcher does (the main activity, Robolectric as the host) and prints the
 * first screen as it comes on view: the loading screen, inflated through LoadingBinding. The load
 * then routes on (to the login when no portal is stored).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Object binding;
    private boolean onView;

    @Test
    public void startShowsTheLoadingScreen() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        controller.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentStarted(@NonNull FragmentManager fm, @NonNull Fragment f) {
                        if (!(f instanceof LoadingFragment)) return;
                        binding = ((LoadingFragment) f).binding;
                        View root = ((LoadingFragment) f).binding.getRoot();
                        View content = controller.get().findViewById(android.R.id.content);
                        for (ViewParent p = root.getParent(); p != null; p = p.getParent())
                            onView |= p == content && root == f.getView() && root.getVisibility() == View.VISIBLE;
                        System.out.println("Screen: " + f.getClass().getName() + ", binding: " + binding.getClass().getName());
                        System.out.print(ScreenPrinter.tree(root));
                    }
                }, true);
        controller.setup();
        assertTrue(binding instanceof LoadingBinding);
        assertTrue(onView);
    }
}
