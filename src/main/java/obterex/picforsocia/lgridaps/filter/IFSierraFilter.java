package obterex.picforsocia.lgridaps.filter;

import android.content.Context;

/**
 * Sierra: soft and faded, with low contrast.
 */
public class IFSierraFilter extends IFImageFilter {
    public IFSierraFilter(Context context) {
        super(context, "rgb = mix(vec3(luma(rgb)), (rgb - 0.5) * 0.8 + 0.55, 0.85);");
    }
}
