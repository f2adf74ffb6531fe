/*
 * Replaces every channel with the weighted brightness, so pure red becomes grey 0.299.
 */
package obterex.picforsocia.lgridaps.filter;

import android.content.Context;

/**
 * Inkwell: black and white.
 */
public class IFInkwellFilter extends IFImageFilter {
    public IFInkwellFilter(Context context) {
        super(context, "rgb = vec3(luma(rgb));");
    }
}
