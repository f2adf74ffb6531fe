package obterex.picforsocia.lgridaps.filter;

import android.content.Context;

/**
 * Xp roll: cross-processed, with strong contrast, blue shadows and yellow highlights.
 */
public class IFXprollFilter extends IFImageFilter {
    public IFXprollFilter(Context context) {
        super(context, "rgb = (rgb - 0.5) * 1.3 + 0.5 + mix(vec3(-0.03, -0.01, 0.08), vec3(0.05, 0.05, -0.1), luma(rgb));");
    }
}
