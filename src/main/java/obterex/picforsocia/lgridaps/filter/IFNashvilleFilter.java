package obterex.picforsocia.lgridaps.filter;

import android.content.Context;

/**
 * Nashville: washed out, with a warm pink tint.
 */
public class IFNashvilleFilter extends IFImageFilter {
    public IFNashvilleFilter(Context context) {
        super(context, "rgb = mix(rgb, vec3(0.97, 0.69, 0.6), 0.2) * 1.05 + 0.02;");
    }
}
