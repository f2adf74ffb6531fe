package obterex.picforsocia.lgridaps.filter;

import android.content.Context;

/**
 * Lomo: strong contrast and saturated colour.
 */
public class IFLomoFilter extends IFImageFilter {
    public IFLomoFilter(Context context) {
        super(context, "rgb = mix(vec3(luma(rgb)), (rgb - 0.5) * 1.4 + 0.5, 1.4);");
    }
}
