package showcase;

/** Size of the screen a showcase covers and its default background colour. */
public interface DisplayProvider {
    int getHeight();

    int getWidth();

    int getBackgroundColor();
}
