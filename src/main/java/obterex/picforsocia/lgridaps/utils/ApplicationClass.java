/*
 * Sets up process-wide services when the app starts. onCreate configures the shared Universal
 * Image Loader with a disk cache, hands itself to AudienceNetworkInitializeHelper, builds two
 * reusable display option sets, loads two typefaces and seeds instagrids.db from bundled assets.
 * Other code reads the option sets and typefaces through getters, so these fields are null until
 * onCreate has run. The database seeding runs synchronously inside onCreate.
 */
package obterex.picforsocia.lgridaps.utils;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.File;
import java.io.IOException;

import obterex.picforsocia.lgridaps.AudienceNetworkInitializeHelper;
import obterex.picforsocia.lgridaps.R;
import obterex.picforsocia.lgridaps.filter.beans.ColourBean;
import obterex.picforsocia.lgridaps.filter.beans.TemplateBean;

public class ApplicationClass extends Application {

    Typeface appTitleTypeface = null;
    Typeface appTypeface = null;
    private DisplayImageOptions options;
    private DisplayImageOptions fadeInDisplayer;

    public static void initImageLoader(Context context) {
        // getDir creates the private "gallery" directory under the app's data folder if it is
        // missing, so the cached files are visible only to this app.
        File cacheDir = new ContextWrapper(context).getDir("gallery", Context.MODE_PRIVATE);
        DiskCache diskCache;
        try {
            // The builder's diskCacheSize is ignored once a cache is set, so the cache itself
            // takes the 254 MB limit.
            diskCache = new LruDiskCache(cacheDir, new HashCodeFileNameGenerator(), 254 * 1024 * 1024);
        } catch (IOException e) {
            // If the LRU cache cannot be set up on that directory, images are still cached there,
            // but with no size limit and no eviction.
            diskCache = new UnlimitedDiskCache(cacheDir);
        }
        // Loads run on 3 worker threads at priority NORM_PRIORITY - 2 (5 - 2 = 3, below normal),
        // in request order. Memory keeps only one decoded size per image URI, in weakly referenced
        // entries. The decoder is created with logging off.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .threadPoolSize(3)
                .denyCacheImageMultipleSizesInMemory()
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .memoryCache(new WeakMemoryCache())
                .diskCache(diskCache)
                .diskCacheSize(254 * 1024 * 1024)
                .diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
                .imageDownloader(new BaseImageDownloader(context))
                .imageDecoder(new BaseImageDecoder(false))
                .build();

        // ImageLoader is a singleton, so init must run before any display call.
        ImageLoader.getInstance().init(config);
    }

    private void initTypeface() {
        this.appTypeface = Typefaces.get(getApplicationContext(), "fonts/VarelaRound-Regular.ttf");
        this.appTitleTypeface = Typefaces.get(getApplicationContext(), "fonts/Arial Rounded Bold.ttf");

    }

    public Typeface getAppTitleTypeface() {
        return this.appTitleTypeface;
    }

    public Typeface getAppTypeface() {
        return this.appTypeface;
    }

    public DisplayImageOptions getFadeInDisplayer() {
        return fadeInDisplayer;
    }

    public DisplayImageOptions getOptions() {
        return options;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initImageLoader(getApplicationContext());
        AudienceNetworkInitializeHelper.initialize(this);
        // The accent colour fills the view while an image loads and when loading fails. Because
        // the view is reset before each load, a recycled view never shows its previous image.
        ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.colorAccent));
        // RGB_565 decodes at 2 bytes per pixel instead of 4 and drops alpha, so a 1000 x 1000
        // image takes about 2 MB rather than 4 MB.
        options = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading(true)
                .showImageOnLoading(colorDrawable)
                .showImageOnFail(colorDrawable)
                .cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        // Fades each image in over 300 ms and keeps the view's current content during loading. It
        // sets no loading or failure image.
        fadeInDisplayer = new DisplayImageOptions.Builder()
                .displayer(new FadeInBitmapDisplayer(300))
                .resetViewBeforeLoading(false)
                .cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        initTypeface();
        initDatabase();
    }

    /**
     * Fills each empty table of instagrids.db with the colours and templates bundled in assets.
     */
    private void initDatabase() {
        DatabaseManager databaseManager = new DatabaseManager(this);
        AssetsDatabase assetsDatabase = new AssetsDatabase(this);
        // Each table is checked on its own, so a table that already has rows, as after the first
        // launch, keeps them and gets no second copy of the assets.
        if (databaseManager.isColorEmpty()) {
            for (ColourBean bean : assetsDatabase.getColours()) {
                databaseManager.insertColor(bean);
            }
        }
        if (databaseManager.isTemplateEmpty()) {
            for (TemplateBean bean : assetsDatabase.getTemplates()) {
                databaseManager.insertTemplate(bean);
            }
        }
        assetsDatabase.close();
    }

}
