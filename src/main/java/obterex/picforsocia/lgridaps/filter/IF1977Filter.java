/*
 * Pulls each pixel 15% towards pink, then brightens; pure black ends near (0.20, 0.17, 0.18).
 */
package obterex.picforsocia.lgridaps.filter;

import android.content.Context;

/**
 * 1977: faded, with a pink cast.
 */
public class IF1977Filter extends IFImageFilter {
    public IF1977Filter(Context context) {
        super(context, "rgb = mix(rgb, vec3(0.95, 0.75, 0.8), 0.15) * 1.05 + 0.05;");
    }
}
