/*
 * Scales each channel to 85% and lifts it, so black becomes (0.15, 0.15, 0.05) and white (1, 1,
 * 0.9).
 */
package obterex.picforsocia.lgridaps.filter;

import android.content.Context;

/**
 * Walden: washed out, towards yellow.
 */
public class IFWaldenFilter extends IFImageFilter {
    public IFWaldenFilter(Context context) {
        super(context, "rgb = rgb * 0.85 + vec3(0.15, 0.15, 0.05);");
    }
}
