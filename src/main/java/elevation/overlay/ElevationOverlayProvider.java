package elevation.overlay;

import android.content.Context;

import com.prirorio.calculusgame.R;

import attributes.ThemeAttributes;

final public class ElevationOverlayProvider {
    public final boolean overlayEnabled;

    public final int overlayColor;

    public final int accentColor;

    public final int surfaceColor;

    public final float density;

    public static final int DEFAULT_ELEVATION;

    /**
     * Missing theme attributes fall back to false and color 0, so an unthemed context disables the
     * overlay.
     */
    public ElevationOverlayProvider(Context context) {
        this.overlayEnabled = ThemeAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.overlayColor = colors.ThemeColors.resolveColor(context, R.attr.elevationOverlayColor, 0);
        this.accentColor = colors.ThemeColors.resolveColor(context, R.attr.elevationOverlayAccentColor, 0);
        this.surfaceColor = colors.ThemeColors.resolveColor(context, R.attr.colorSurface, 0);
        // Display density, kept to convert dp elevations into pixels.
        this.density = context.getResources().getDisplayMetrics().density;
    }

    static {
        // Rounds to 5.
        DEFAULT_ELEVATION = (int) Math.round(5.1000000000000005);
    }
}
