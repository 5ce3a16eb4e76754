package queue;

import showcase.DisplayProvider;
import showcase.ShowcaseAnimations;

/** Runs a showcase's animations on the screen it covers. */
public final class ShowcaseQueueController {
    public final ShowcaseAnimations animations;
    public final DisplayProvider display;

    public ShowcaseQueueController(ShowcaseAnimations animations, DisplayProvider display) {
        this.animations = animations;
        this.display = display;
    }
}
