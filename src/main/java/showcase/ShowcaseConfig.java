package showcase;

import me.toptas.fancyshowcase.FocusShape;

import targets.ViewTarget;

/** What a showcase highlights and how it looks; 0 colour or style and negative gravity mean unset. */
public final class ShowcaseConfig {
    public int backgroundColor;
    public int titleGravity = -1;
    public int titleStyle;
    public FocusShape focusShape = FocusShape.ROUNDED_RECTANGLE;
    public ViewTarget targetView;
    public boolean withEnabled;
    public double withAlpha;
    public String withTag;

    public ShowcaseConfig(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
