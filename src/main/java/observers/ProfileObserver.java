package observers;

import androidx.lifecycle.Observer;

import com.fourk.general.R;
import com.jalvavia.mytv.ui.loading.DirectLoading;
import com.jalvavia.tvmanager.data.Profile;

import navigation.FragmentUtils;
import resource.Resource;

/**
 * Follows the direct (auto) log-in of a {@link DirectLoading} screen (kind 0): once logged in it
 * goes on to the loading screen; a refused log-in takes the screen's back path (auto login off,
 * message, login screen).
 */
public final class ProfileObserver implements Observer<Resource<Profile>> {
    public final int kind;
    public final Object target;

    public ProfileObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Resource<Profile> result) {
        DirectLoading fragment = (DirectLoading) target;
        if (result.status == Resource.Status.SUCCESS) {
            FragmentUtils.navigate(fragment, R.id.loadingFragment);
        } else if (result.status == Resource.Status.ERROR) {
            fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
