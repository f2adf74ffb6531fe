/*
 * Stretches contrast by 1.2 around 0.5, tints warm and adds red; mid-grey becomes (0.655, 0.475,
 * 0.375).
 */
package obterex.picforsocia.lgridaps.filter;

import android.content.Context;

/**
 * Toaster: burnt orange, with high contrast.
 */
public class IFToasterFilter extends IFImageFilter {
    public IFToasterFilter(Context context) {
        super(context, "rgb = ((rgb - 0.5) * 1.2 + 0.5) * vec3(1.15, 0.95, 0.75) + vec3(0.08, 0.0, 0.0);");
    }
}
