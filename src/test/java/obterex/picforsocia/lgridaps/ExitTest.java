/*
 * Covers the exit screen reached by pressing back on home, with its native ad, its list of other
 * apps, its yes and no buttons and back, plus the editor's banner and interstitial spinner.
 * exitFromHome builds home, presses back, checks that home finishes and starts AdExitActivity,
 * then builds that screen from the intent. The fixed screen size from @Config gives every test the
 * same layout and density.
 */
package obterex.picforsocia.lgridaps;

import static obterex.picforsocia.lgridaps.EditorTest.idle;
import static obterex.picforsocia.lgridaps.EditorTest.item;
import static obterex.picforsocia.lgridaps.EditorTest.openEditor;
import static obterex.picforsocia.lgridaps.EditorTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ExitTest {

    static AdExitActivity exitFromHome() {
        Adfirst home = Robolectric.buildActivity(Adfirst.class).setup().get();
        // Back on home both finishes it and starts the exit screen.
        home.onBackPressed();
        assertTrue(home.isFinishing());
        Intent exit = shadowOf(home).getNextStartedActivity();
        assertEquals(AdExitActivity.class.getName(), exit.getComponent().getClassName());
        AdExitActivity screen = Robolectric.buildActivity(AdExitActivity.class, exit).setup().get();
        idle();
        return screen;
    }

    static void assertStarted(AdExitActivity screen, Class<?> activity) {
        // Reads and consumes the next started intent; if nothing was started, it is null and this
        // throws.
        assertEquals(activity.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOnHomeShowsTheAdAndTheListedAppsWhoseTapOpensTheStore() {
        AdExitActivity screen = exitFromHome();
        assertEquals("", ((TextView) screen.findViewById(R.id.nativestatus)).getText().toString());
        // NativeAd.loadAd calls its listener at once, so the container already holds its one child
        // view.
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.ll_native_ad_container)).getChildCount());
        RecyclerView apps = screen.findViewById(R.id.recycle_view_exit);
        assertEquals(4, apps.getAdapter().getItemCount());
        assertEquals("Collage Maker", ((TextView) item(apps, 1).findViewById(R.id.appName1)).getText().toString());
        tap(item(apps, 1));
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The tap opens the store page for that app with ACTION_VIEW.
        assertEquals("http://play.google.com/store/apps/details?id=com.example.collagemaker", store.getDataString());
    }

    @Test
    public void yesClosesTheAppAndNoOrBackReturnHome() {
        AdExitActivity screen = exitFromHome();
        // Yes only finishes the screen, while no and back both go home and then finish.
        tap(screen.findViewById(R.id.btn_yes));
        assertTrue(screen.isFinishing());

        screen = exitFromHome();
        tap(screen.findViewById(R.id.btn_no));
        assertStarted(screen, Adfirst.class);
        assertTrue(screen.isFinishing());

        screen = exitFromHome();
        screen.onBackPressed();
        assertStarted(screen, Adfirst.class);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theEditorShowsItsBannerAndItsInterstitialBehindTheSpinner() throws Exception {
        SplitterActivity editor = openEditor();
        ViewGroup banner = editor.findViewById(R.id.adViewContainer);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        // AdView sets its height to the banner's 50 dp times the screen density, rounded.
        assertEquals(Math.round(50 * editor.getResources().getDisplayMetrics().density), banner.getHeight());
        assertTrue(editor.findViewById(R.id.layoutTabs).getHeight() > 0);
        assertTrue(editor.findViewById(R.id.recyclerViewGrids).getHeight() > 0);
        // The interstitial reports that it has loaded at once, yet the spinner stays up until the
        // main looper is advanced.
        assertTrue(editor.transparentProgressDialog.isShowing());
        // Moves the looper clock 1200 ms ahead, so the spinner's delayed dismissal falls inside
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertFalse(editor.transparentProgressDialog.isShowing());
    }
}
