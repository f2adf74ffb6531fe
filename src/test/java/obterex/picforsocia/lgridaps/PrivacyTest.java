/*
 * Taps the privacy button on home and builds the policy screen from the intent it starts. It then
 * checks that the WebView loaded the bundled HTML asset and that the asset's text contains
 * "Privacy Policy".
 */
package obterex.picforsocia.lgridaps;

import static obterex.picforsocia.lgridaps.EditorTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {

    @Test
    public void thePolicyScreenLoadsTheBundledPage() throws Exception {
        Adfirst home = Robolectric.buildActivity(Adfirst.class).setup().get();
        tap(home.findViewById(R.id.buttonPrivacy));
        Intent policy = shadowOf(home).getNextStartedActivity();
        AdPrivacy_Policy_activity screen = Robolectric.buildActivity(AdPrivacy_Policy_activity.class, policy).setup().get();
        WebView webView = screen.findViewById(R.id.webview);
        assertEquals("file:///android_asset/onlenbrend.html", shadowOf(webView).getLastLoadedUrl());
        try (InputStream page = screen.getAssets().open("onlenbrend.html")) {
            // readAllBytes needs Java 9 or later.
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("Privacy Policy"));
        }
    }
}
