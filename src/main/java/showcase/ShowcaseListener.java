package showcase;

/** Listener of a showcase's show and dismiss events; it reacts to none. */
public final class ShowcaseListener {
}
