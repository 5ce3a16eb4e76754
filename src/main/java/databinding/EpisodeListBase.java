package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the episode list dialog (dialog_episode_list).
 */
public abstract class EpisodeListBase extends ViewDataBinding {
    protected EpisodeListBase(View root, Object bindingComponent) {
        super(bindingComponent, root, 0);
    }
}
