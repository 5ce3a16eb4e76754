/*
 * Tints colours that match the theme's surface colour according to elevation, using theme values
 * read once in the constructor. The constructor resolves the enabled flag, the overlay, accent and
 * surface colours and the screen density into final fields. applyOverlay only reads those fields,
 * so an instance follows the theme of the Context it was built with. When the overlay is disabled,
 * or a colour differs from the surface, the colour comes back unchanged.
 */
package elevation;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.fourk.general.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public final class ElevationOverlay {
    /**
     * The alpha of the accent colour in the accent step of applyOverlay: Math.round(5.1) gives 5.
     */
    public static final int OVERLAY_ACCENT_COLOR_ALPHA = Math.round(5.1F);
    /**
     * False when the theme attribute is not resolved, which makes applyOverlay return every colour
     * unchanged.
     */
    public final boolean enabled;
    public final int elevationColor;
    /**
     * Zero when unresolved, and zero also turns off the accent step in applyOverlay.
     */
    public final int accentColor;
    public final int surfaceColor;
    /**
     * Pixels per dp. Elevation is divided by it to get dp before the log curve is applied.
     */
    public final float density;

    // Tints colours equal to the surface colour with the overlay colour, stronger for higher elevations
    public final int applyOverlay(int color, float elevation) {
        // Alpha is forced to 255 before the comparison, so a translucent variant of the surface
        // colour still matches. The caller's alpha is put back at the end.
        if (this.enabled && ColorUtils.setAlphaComponent(color, 255) == this.surfaceColor) {
            float overlayAlphaFraction = 0.0F;
            // With zero or negative density or elevation the fraction stays 0, layering leaves the
            // opaque colour as it is, and the accent step is skipped. Example: 8 px at density 2
            // is 4 dp, and log1p(4) is about 1.609. Multiplied by 4.5 and plus 2 that gives about
            // 9.24, so the fraction is about 0.092.
            if (!(this.density <= 0) && !(elevation <= 0)) {
                overlayAlphaFraction = elevation / this.density;
                elevation = (float)Math.log1p(overlayAlphaFraction) * 4.5F + 2.0F;
                overlayAlphaFraction = elevation / 100;
                // The cap keeps the fraction a valid alpha fraction for very large elevations.
                overlayAlphaFraction = Math.min(overlayAlphaFraction, 1.0F);
            }

            int originalAlpha = Color.alpha(color);
            int colorOverlay = MaterialColors.layer(ColorUtils.setAlphaComponent(color, 255), this.elevationColor, overlayAlphaFraction);
            // The faint accent is composited only when some overlay was applied and an accent
            // colour was resolved.
            if (overlayAlphaFraction > 0.0F && 0 != this.accentColor) {
                int accent = ColorUtils.setAlphaComponent(this.accentColor, OVERLAY_ACCENT_COLOR_ALPHA);
                colorOverlay = ColorUtils.compositeColors(accent, colorOverlay);
            }

            // Restores the caller's alpha, because layering and compositing worked on the opaque
            // colour.
            color = ColorUtils.setAlphaComponent(colorOverlay, originalAlpha);
        }

        return color;
    }

    public ElevationOverlay(Context context) {
        this.enabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.elevationColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        this.accentColor = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        this.surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        this.density = context.getResources().getDisplayMetrics().density;
    }
}
