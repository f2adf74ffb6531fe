package obterex.picforsocia.lgridaps;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

/**
 * This is the exit confirmation screen. It shows a native ad above a two-column grid of listed
 * apps. Yes closes the task's activities, while No or Back go to Adfirst.
 */
public class AdExitActivity extends AppCompatActivity
{

    private RecyclerView recyclerView;
    private AdDataAdapter adapterStart;
    private NativeAd nativeAd;
    private LinearLayout nativeAdContainer;
    private LinearLayout adView;
    TextView txt;

    //////fb native ad code
    private void showFBNativeAd()
    {
        nativeAd = new NativeAd(this, getString(R.string.fb_native)); ///loading ad native id from string file
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError error) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Only the NativeAd held in the field may fill the views. Callbacks for any other
                // or cleared ad object are ignored.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                    //ad success
                if (txt != null) {

                    // This clears the placeholder that onCreate set.
                    txt.setText("");
                }


                // Inflate Native Ad into Container loading in container or frame layout
                nativeAd.unregisterView();
                // Each successful load adds another ad unit to the container. Here that happens
                // once per onCreate, because the ad is requested only there.
                nativeAdContainer = findViewById(R.id.ll_native_ad_container);
                LayoutInflater inflater = LayoutInflater.from(AdExitActivity.this);
                adView = (LinearLayout) inflater.inflate(R.layout.native_ad_unit, nativeAdContainer, false);
                nativeAdContainer.addView(adView);

                // Add the AdChoicesView
                LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
                // Index 0 puts the AdChoices view first in its container.
                adChoicesContainer.addView(new AdChoicesView(AdExitActivity.this, nativeAd, true), 0);

                // Create native UI using the ad metadata.
                AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);


                // Set the Text.
                nativeAdTitle.setText(nativeAd.getAdvertiserName());
                nativeAdBody.setText(nativeAd.getAdBodyText());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                // shift when there is no call to action.
                nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                sponsoredLabel.setText(nativeAd.getSponsoredTranslation());



                // Register the Title and CTA button to listen for clicks.
                List<View> clickableViews = new ArrayList<>();
                // Only the title and the button take clicks. The media and icon views are passed
                // separately below.
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                        nativeAd.registerViewForInteraction(
                        adView,
                        nativeAdMedia,
                        nativeAdIcon,
                        clickableViews);





            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        });

        // Request an ad
        nativeAd.loadAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ad_activity_exit);  //Layout of exit activity id fetching.

        recyclerView= findViewById(R.id.recycle_view_exit); ////recycleview id fetching to define it here
        txt= findViewById(R.id.nativestatus);  ///id from native ad layout
        // The text stays until onAdLoaded clears it.
        txt.setText("LOADING..."); ////setting text to native add till ad loads




                ////calling fb native ad adapter


                showFBNativeAd();


                /*
                 Recycle view initialization and data setting with adapter
                 */

                adapterStart = new AdDataAdapter(this); //adapter declaration
                recyclerView.setLayoutManager(new GridLayoutManager(this, 2)); //grid span count is 2
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(adapterStart);  //Recyclerview Adapter started


                /*
                  1) Yes button id initializing
                  2) when yes pressed it will exit the app
                 */
                Button exit= findViewById(R.id.btn_yes);    //yes button on exit
                exit.setOnClickListener(new View.OnClickListener()

                {
                    @Override
                    public void onClick(View v)
                    {
                        // This finishes this activity and every activity below it in the current
                        // task that shares its affinity.
                        ActivityCompat.finishAffinity(AdExitActivity.this);

                    }
                });


                /*
                1) If btn_no pressed it will redirect the user to adfirst class
                2) onclick listner for this no button
                 */
                Button no= findViewById(R.id.btn_no);
                no.setOnClickListener(new View.OnClickListener()

                {
                    @Override
                    public void onClick(View v) {
                        // finish() keeps this screen from staying on the stack under Adfirst.
                        startActivity(new Intent(AdExitActivity.this, Adfirst.class));
                        finish();
                    }
                });

            }



    /*
    * Checking of internet connectivity
     */
    public static boolean isNetworkAvailable(Context context) {
        // Returns true if any network reports CONNECTED. It returns false when no
        // ConnectivityManager is available or the list is null or empty.
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        } else {
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // The native ad is released with this screen, so it no longer holds its views.
        nativeAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Like No, Back starts Adfirst and finishes this screen, so it does not stay on the stack.
        startActivity(new Intent(AdExitActivity.this, Adfirst.class)); ///// redirect user to Adfirst
        finish();
    }

}
