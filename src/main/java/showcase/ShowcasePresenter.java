package showcase;

import app.util.AppUtils;

import me.toptas.fancyshowcase.FocusShape;

/** Joins a showcase's config with the screen it is shown on and the store of shown showcases. */
public final class ShowcasePresenter {
    public final AppUtils preferences;
    public final DisplayProvider display;
    public final ShowcaseConfig config;
    public final FocusShape focusShape;

    public ShowcasePresenter(AppUtils preferences, DisplayProvider display, ShowcaseConfig config) {
        this.preferences = preferences;
        this.display = display;
        this.config = config;
        this.focusShape = config.focusShape;
    }
}
