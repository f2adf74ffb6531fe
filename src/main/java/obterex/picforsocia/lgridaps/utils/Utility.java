package obterex.picforsocia.lgridaps.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import obterex.picforsocia.lgridaps.filter.beans.ObterexArtworkBean;

public class Utility {

    private static long lastMilliSecond;

    /**
     * Now, in the form of the templates' DATETIME column.
     */
    public static String getDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /**
     * The artworks bundled in assets/artwork: a thumb and a big image each, and the rows they cover.
     */
    public static ArrayList<ObterexArtworkBean> getArtworkList() {
        ArrayList<ObterexArtworkBean> list = new ArrayList<>();
        for (int rows = 1; rows <= 3; rows++) {
            list.add(new ObterexArtworkBean(rows, "artwork/thumb_" + rows + ".png", "artwork/art_" + rows + ".png", rows));
        }
        return list;
    }

    /**
     * Maps seek-bar progress, 0 to 255, onto min to max.
     */
    public static float range(int progress, float min, float max) {
        return min + (max - min) * progress / 255f;
    }

    /**
     * The current time in milliseconds, but always later than the last one given, so that names
     * made from it stay apart.
     */
    public static synchronized long getCurrentMilliSecond() {
        lastMilliSecond = Math.max(System.currentTimeMillis(), lastMilliSecond + 1);
        return lastMilliSecond;
    }

    public static float convertDp2Px(Context context, int dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
