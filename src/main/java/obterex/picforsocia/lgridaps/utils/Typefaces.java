/*
 * Keeps one Typeface per asset path in a static map, so repeated calls with the same path return
 * the same object; synchronized keeps the lookup and insert together when several threads call it.
 */
package obterex.picforsocia.lgridaps.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Fonts from the assets, each read once.
 */
public class Typefaces {
    private static final HashMap<String, Typeface> cache = new HashMap<>();

    public static synchronized Typeface get(Context context, String assetPath) {
        Typeface typeface = cache.get(assetPath);
        // Only the first call for a path reads the asset, and the context is used only then.
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
            cache.put(assetPath, typeface);
        }
        return typeface;
    }
}
