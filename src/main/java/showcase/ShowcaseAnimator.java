package showcase;

/** Animator of a showcase's focus area; the showcase runs no focus animation. */
public final class ShowcaseAnimator {
}
