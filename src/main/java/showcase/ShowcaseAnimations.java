package showcase;

import android.view.animation.Animation;

/** Enter animation of a showcase (null for none) and the delay before it starts, in ms. */
public final class ShowcaseAnimations {
    public Animation enterAnimation;
    public final int delay;

    public ShowcaseAnimations(int delay) {
        this.delay = delay;
    }
}
