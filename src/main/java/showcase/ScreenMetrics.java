/*
 * Supplies screen size and the default showcase background colour to showcase code through
 * DisplayProvider. Sizes are read from the default display once, in the constructor, so they
 * reflect the screen at construction time.
 */
package showcase;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.fourk.general.R;

import androidx.core.content.ContextCompat;

public final class ScreenMetrics implements DisplayProvider {
    public final Activity activity;
    public final DisplayMetrics metrics;

    public ScreenMetrics(Activity context, View view) {
        this.activity = context;
        this.metrics = new DisplayMetrics();
        final WindowManager windowManager = activity.getWindowManager();
        windowManager.getDefaultDisplay().getMetrics(this.metrics);}

    @Override
    public final int getHeight() {return metrics.heightPixels;}
    @Override
    public final int getWidth() {return metrics.widthPixels;}
    @Override
    public final int getBackgroundColor() {
        // Read through ContextCompat on each call, so it reflects the activity's current
        // resources.
        return ContextCompat.getColor(activity, R.color.fancy_showcase_view_default_background_color);}
}
