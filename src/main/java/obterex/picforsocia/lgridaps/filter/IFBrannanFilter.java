package obterex.picforsocia.lgridaps.filter;

import android.content.Context;

/**
 * Brannan: high contrast, less colour and a metallic yellow tint.
 */
public class IFBrannanFilter extends IFImageFilter {
    public IFBrannanFilter(Context context) {
        super(context, "rgb = ((mix(vec3(luma(rgb)), rgb, 0.7) - 0.5) * 1.3 + 0.5) * vec3(1.05, 1.0, 0.85);");
    }
}
