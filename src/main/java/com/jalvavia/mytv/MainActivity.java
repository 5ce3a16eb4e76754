package com.jalvavia.mytv;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.fourk.general.R;
import com.jalvavia.mytv.di.AppComponent;

import dagger.hilt.internal.GeneratedComponentManager;
import events.KeyDownEvent;
import org.greenrobot.eventbus.EventBus;
import viewmodel.ViewModelFactories;

/**
 * The one activity: hosts the navigation graph (start: the loading screen), provides the
 * component the Hilt screens inject from, and posts each remote-control key press on the EventBus.
 */
public class MainActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screens' host has a frame of its own: a snackbar shown from a screen goes into the
        // content frame, which therefore can't be the host's fragment container.
        FrameLayout frame = new FrameLayout(this);
        frame.setId(R.id.nav_host_frame);
        setContentView(frame);
        if (savedInstanceState == null) {
            NavHostFragment host = NavHostFragment.create(R.xml.nav_graph);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.nav_host_frame, host)
                    .setPrimaryNavigationFragment(host)
                    .commitNow();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        EventBus.getDefault().post(new KeyDownEvent(keyCode, event));
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public Object generatedComponent() {
        return AppComponent.of(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
