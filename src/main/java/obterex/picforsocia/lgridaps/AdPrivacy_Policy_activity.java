/*
 * Shows an HTML page bundled in the app's assets in a WebView with no title bar and JavaScript
 * enabled. A progress dialog opened in onCreate stays up until the WebViewClient reports a
 * finished page, load errors appear in one reused alert, and tapped links load in this same
 * WebView.
 */
package obterex.picforsocia.lgridaps;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AdPrivacy_Policy_activity extends Activity
{
    private WebView webview;
    private ProgressDialog progressBar;
    private static final String TAG = "Main";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ad_privacy_policy);
        webview = findViewById(R.id.webview);
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        // Created once and reused, so each error overwrites the title, message and button before
        // the alert is shown again.
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();

        // Shown only here, so pages opened later from links load without a progress dialog.
        progressBar = ProgressDialog.show(this, "Please Wait...", "Loading...");


        webview.setWebViewClient(new WebViewClient() {

            // Loading the URL here and returning true keeps every tapped link inside this WebView
            // instead of handing it to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i(TAG, "Processing webview url click...");
                view.loadUrl(url);
                return true;
            }

            public void onPageFinished(WebView view, String url) {
                Log.i(TAG, "Finished loading URL: " + url);
                // After the first finished page the dialog is already gone, so this check makes
                // later page finishes do nothing.
                if (progressBar.isShowing()) {
                    progressBar.dismiss();
                }
            }

            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.e(TAG, "Error: " + description);

                alertDialog.setTitle("Error");
                alertDialog.setMessage(description);
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        return;
                    }
                });
                alertDialog.show();
            }
        });
        webview.loadUrl("file:///android_asset/onlenbrend.html");
    }

    @Override
    protected void onDestroy() {
        // A page that had not finished loading leaves the dialog showing; it goes with the screen.
        if (progressBar.isShowing()) {
            progressBar.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
