package obterex.picforsocia.lgridaps;

import android.net.Uri;

import java.io.File;

/**
 * What the screens hand on to each other: the picked photo, and the album whose tiles are shown.
 */
public class ZombieHelper {
    public static Uri main_uri;
    public static File file_path;
}
