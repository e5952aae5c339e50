/*
 * Holds one shared AdMob interstitial in a static field. loadInterstitial publishes an ad only
 * once its listener reports it loaded. showAd displays that ad and starts reloading the same
 * object, and release clears the field.
 */
package com.meldera.statussaver.whatsappstatusdownload.utils;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.meldera.statussaver.whatsappstatusdownload.R;

/**
 * The AdMob interstitial of the app.
 */
public class InterstitialHelper {
    /**
     * The loaded interstitial, or null.
     */
    public static InterstitialAd interstitial;

    public static void loadInterstitial(Activity activity) {
        // Using the application context keeps the ad from holding on to the activity.
        final InterstitialAd ad = new InterstitialAd(activity.getApplicationContext());
        ad.setAdUnitId(activity.getString(R.string.AD_APP_INTERSTITIAL));
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitial = ad;
            }
        });
        ad.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the interstitial when one is loaded, then loads the next.
     */
    public static void showAd(Context context) {
        // isLoaded guards against an ad that the last show used up and that has not finished
        // reloading.
        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
            interstitial.loadAd(new AdRequest.Builder().build());
        }
    }

    public static void release() {
        interstitial = null;
    }
}
