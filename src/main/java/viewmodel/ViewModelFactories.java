/*
 * Builds a saved-state view-model factory for a fragment or an activity and ties it to the app's
 * component. The owner's saved-state registry and its default bundle go into an
 * AbstractSavedStateViewModelFactory. Its create sends each class either to the component or to
 * the given delegate.
 */
package viewmodel;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import com.jalvavia.mytv.di.AppComponent;

/**
 * The default view-model factories of the Hilt screens and the activity: a view model with an
 * {@code @Inject} constructor is built by the app's component (with its SavedStateHandle), any
 * other by the framework's factory.
 */
public final class ViewModelFactories {
    private ViewModelFactories() {
    }

    public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        // The fragment's arguments become the handle's defaults. requireActivity throws while the
        // fragment is not attached, so this only works once it is.
        return factory(fragment, fragment.getArguments(), delegate, AppComponent.of(fragment.requireActivity()));
    }

    public static ViewModelProvider.Factory getActivityFactory(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        // An activity can have no intent, and then the handle starts without defaults.
        Bundle extras = activity.getIntent() != null ? activity.getIntent().getExtras() : null;
        return factory(activity, extras, delegate, AppComponent.of(activity));
    }

    private static ViewModelProvider.Factory factory(SavedStateRegistryOwner owner, Bundle defaults,
                                                     ViewModelProvider.Factory delegate, AppComponent component) {
        return new AbstractSavedStateViewModelFactory(owner, defaults) {
            @NonNull
            @Override
            protected <T extends ViewModel> T create(@NonNull String key, @NonNull Class<T> modelClass,
                                                     @NonNull SavedStateHandle handle) {
                // The delegate gets only the class, so a model it builds never sees this
                // SavedStateHandle.
                return component.isInjectable(modelClass) ? component.get(modelClass, handle) : delegate.create(modelClass);
            }
        };
    }
}
