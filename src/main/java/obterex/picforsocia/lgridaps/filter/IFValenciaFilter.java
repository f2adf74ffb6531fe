package obterex.picforsocia.lgridaps.filter;

import android.content.Context;

/**
 * Valencia: warm and a little faded, towards yellow.
 */
public class IFValenciaFilter extends IFImageFilter {
    public IFValenciaFilter(Context context) {
        super(context, "rgb = rgb * vec3(1.08, 0.98, 0.85) + 0.04;");
    }
}
