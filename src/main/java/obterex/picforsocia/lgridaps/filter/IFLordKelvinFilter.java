package obterex.picforsocia.lgridaps.filter;

import android.content.Context;

/**
 * Lord Kelvin: a saturated, retro orange.
 */
public class IFLordKelvinFilter extends IFImageFilter {
    public IFLordKelvinFilter(Context context) {
        super(context, "rgb = rgb * vec3(1.2, 1.0, 0.7) + vec3(0.08, 0.04, 0.0);");
    }
}
