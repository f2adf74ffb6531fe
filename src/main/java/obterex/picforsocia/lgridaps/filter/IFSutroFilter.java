package obterex.picforsocia.lgridaps.filter;

import android.content.Context;

/**
 * Sutro: dark, with muted purple and brown tones.
 */
public class IFSutroFilter extends IFImageFilter {
    public IFSutroFilter(Context context) {
        super(context, "rgb = mix(vec3(luma(rgb)), rgb, 0.6) * vec3(0.86, 0.77, 0.81);");
    }
}
