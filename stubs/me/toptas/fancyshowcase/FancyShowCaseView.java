// Stand-in for FancyShowCaseView of me.toptas.fancyshowcase:fancyshowcaseview (not served): the
// overlay that highlights a view of an activity, made from its properties (what to highlight and
// how) and its Android properties (animations).
package me.toptas.fancyshowcase;

import android.app.Activity;
import android.widget.FrameLayout;

import showcase.ShowcaseAnimations;
import showcase.ShowcaseConfig;

public final class FancyShowCaseView extends FrameLayout {
    public final ShowcaseConfig properties;
    public final ShowcaseAnimations androidProperties;

    public FancyShowCaseView(Activity activity, ShowcaseConfig properties, ShowcaseAnimations androidProperties) {
        super(activity);
        this.properties = properties;
        this.androidProperties = androidProperties;
    }
}
