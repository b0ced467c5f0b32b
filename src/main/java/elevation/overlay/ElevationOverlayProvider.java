/*
 * Resolves, once in the constructor, the theme values an elevation overlay needs: whether overlays
 * are enabled (false if the attribute is missing), the overlay, accent and surface colors (0 if
 * unresolved), and the screen density that converts dp to pixels. OVERLAY_ACCENT_COLOR_ALPHA is a
 * fixed alpha for the accent overlay.
 */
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

    public static final int OVERLAY_ACCENT_COLOR_ALPHA;

    public ElevationOverlayProvider(Context context) {
        this.overlayEnabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.overlayColor = com.google.android.material.color.MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        this.accentColor = com.google.android.material.color.MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        this.surfaceColor = com.google.android.material.color.MaterialColors.getColor(context, R.attr.colorSurface, 0);
        this.density = context.getResources().getDisplayMetrics().density;
    }

    static {
        // 2% alpha (0.02 * 255, rounds to 5) for the accent color overlay.
        OVERLAY_ACCENT_COLOR_ALPHA = (int) Math.round(5.1000000000000005);
    }
}
