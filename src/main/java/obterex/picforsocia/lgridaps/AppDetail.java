package obterex.picforsocia.lgridaps;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The apps that the exit screen lists, from the arrays shipped in the resources: names, store
 * package ids and icons, one entry each, in one order.
 */
public class AppDetail {
    public static ArrayList<String> Appname = new ArrayList<>();
    public static ArrayList<Integer> Appicon = new ArrayList<>();
    public static ArrayList<String> Applink = new ArrayList<>();

    public static void load(Context context) {
        Resources resources = context.getResources();
        Appname = new ArrayList<>(Arrays.asList(resources.getStringArray(R.array.app_names)));
        Applink = new ArrayList<>(Arrays.asList(resources.getStringArray(R.array.app_links)));
        Appicon = new ArrayList<>();
        TypedArray icons = resources.obtainTypedArray(R.array.app_icons);
        for (int i = 0; i < icons.length(); i++) {
            Appicon.add(icons.getResourceId(i, 0));
        }
        icons.recycle();
    }
}
