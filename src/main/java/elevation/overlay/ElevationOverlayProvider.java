package elevation.overlay;

import android.content.Context;

import com.prirorio.calculusgame.R;

import com.google.android.material.resources.MaterialAttributes;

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
        this.overlayEnabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.overlayColor = com.google.android.material.color.MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        this.accentColor = com.google.android.material.color.MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        this.surfaceColor = com.google.android.material.color.MaterialColors.getColor(context, R.attr.colorSurface, 0);
        // Display density, kept to convert dp elevations into pixels.
        this.density = context.getResources().getDisplayMetrics().density;
    }

    static {
        // Rounds to 5.
        DEFAULT_ELEVATION = (int) Math.round(5.1000000000000005);
    }
}
