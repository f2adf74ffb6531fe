package obterex.picforsocia.lgridaps.filter;

import android.content.Context;

/**
 * Rise: a soft, warm glow that lifts the darks.
 */
public class IFRiseFilter extends IFImageFilter {
    public IFRiseFilter(Context context) {
        super(context, "rgb = pow(rgb, vec3(0.85)) * vec3(1.05, 1.02, 0.95);");
    }
}
