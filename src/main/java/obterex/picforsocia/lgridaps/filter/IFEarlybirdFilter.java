/*
 * Blends each pixel half with its tinted grey and adds warmth; white ends as (1, 0.995, 0.875).
 */
package obterex.picforsocia.lgridaps.filter;

import android.content.Context;

/**
 * Earlybird: a faded, warm sepia.
 */
public class IFEarlybirdFilter extends IFImageFilter {
    public IFEarlybirdFilter(Context context) {
        super(context, "rgb = mix(rgb, luma(rgb) * vec3(1.1, 0.95, 0.75), 0.5) + vec3(0.05, 0.02, 0.0);");
    }
}
