/*
 * Checks that the manifest's launcher is the home activity, and that starting it shows the pick
 * button. It also checks that startup leaves the image loader, the ad SDK and both typefaces set
 * up, and that the bundled colour and template rows are in the database. Running the application's
 * onCreate a second time before reading the rows shows that the copy does not duplicate them.
 */
package obterex.picforsocia.lgridaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.facebook.ads.AudienceNetworkAds;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import obterex.picforsocia.lgridaps.utils.ApplicationClass;
import obterex.picforsocia.lgridaps.utils.DatabaseManager;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void theAppStartsHomeWithTheBundledColoursAndTemplatesCopiedOnce() throws Exception {
        ApplicationClass app = (ApplicationClass) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Adfirst.class.getName(), launch.getComponent().getClassName());
        Adfirst home = Robolectric.buildActivity(Adfirst.class, launch).setup().get();
        assertTrue(home.findViewById(R.id.buttonPick).isShown());
        assertTrue(ImageLoader.getInstance().isInited());
        assertTrue(AudienceNetworkAds.isInitialized(app));
        assertNotNull(app.getAppTypeface());
        assertNotNull(app.getAppTitleTypeface());

        // This is a second start, so the counts below stay 12 and 6 only if the rows are copied
        // once.
        app.onCreate();
        DatabaseManager databaseManager = new DatabaseManager(app);
        assertEquals(12, databaseManager.getColor().size());
        // Colours are stored as comma-separated red, green and blue strings; EditorTest feeds this
        // one to Color.argb.
        assertEquals("244,67,54", databaseManager.getColor().get(2).getColor());
        assertEquals(6, databaseManager.getTemplates().size());
        assertEquals("1,0,1,0,1,0,1,0,1", databaseManager.getTemplates().get(0).getMatrix());
        assertEquals(1, databaseManager.getTemplates().get(5).getNumber_of_row());
    }
}
