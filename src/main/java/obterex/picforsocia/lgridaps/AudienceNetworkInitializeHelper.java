package obterex.picforsocia.lgridaps;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;

/**
 * Sets the ad network up once, before any ad is requested.
 */
public class AudienceNetworkInitializeHelper {

    public static void initialize(Context context) {
        if (!AudienceNetworkAds.isInitialized(context)) {
            AudienceNetworkAds.initialize(context);
        }
    }
}
