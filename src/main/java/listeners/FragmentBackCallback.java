package listeners;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.ViewDataBinding;

import com.jalvavia.base.BaseFragment;

/** The back press of a screen, handed to its handleBackPressed while the screen is started. */
public final class FragmentBackCallback extends OnBackPressedCallback {
    private final BaseFragment<ViewDataBinding> fragment;

    public FragmentBackCallback(BaseFragment<ViewDataBinding> fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        fragment.handleBackPressed(this);
    }
}
