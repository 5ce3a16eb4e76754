/*
 * Back-press callback for a saga screen: it calls navigateUp on the fragment's NavController
 * instead of leaving back to the activity.
 */
package navigation;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.fragment.NavHostFragment;

import com.jalvavia.mytv.based.BaseSagaFragment;

/** Back on a saga screen goes back one step in the navigation. */
public final class SagaBackPressedCallback extends OnBackPressedCallback {
    private final BaseSagaFragment<ViewDataBinding> fragment;

    public SagaBackPressedCallback(BaseSagaFragment<ViewDataBinding> fragment) {
        // Enabled from creation, so it takes back presses as soon as it is registered.
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        NavHostFragment.findNavController(fragment).navigateUp();
    }
}
