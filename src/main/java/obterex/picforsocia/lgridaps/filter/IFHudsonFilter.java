/*
 * Scales blue up and red down, then lifts all; mid-grey 0.5 becomes (0.5, 0.55, 0.625).
 */
package obterex.picforsocia.lgridaps.filter;

import android.content.Context;

/**
 * Hudson: bright and icy blue.
 */
public class IFHudsonFilter extends IFImageFilter {
    public IFHudsonFilter(Context context) {
        super(context, "rgb = rgb * vec3(0.9, 1.0, 1.15) + 0.05;");
    }
}
