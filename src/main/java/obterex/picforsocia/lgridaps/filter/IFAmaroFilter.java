package obterex.picforsocia.lgridaps.filter;

import android.content.Context;

/**
 * Amaro: brighter and warmer, with a little more contrast.
 */
public class IFAmaroFilter extends IFImageFilter {
    public IFAmaroFilter(Context context) {
        super(context, "rgb = ((rgb - 0.5) * 1.1 + 0.55) * vec3(1.05, 1.02, 0.95);");
    }
}
