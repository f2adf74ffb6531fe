package obterex.picforsocia.lgridaps.filter;

import android.content.Context;

/**
 * Hefe: high contrast and warm, saturated colour.
 */
public class IFHefeFilter extends IFImageFilter {
    public IFHefeFilter(Context context) {
        super(context, "rgb = mix(vec3(luma(rgb)), (rgb - 0.5) * 1.25 + 0.5, 1.3) * vec3(1.05, 1.0, 0.9);");
    }
}
