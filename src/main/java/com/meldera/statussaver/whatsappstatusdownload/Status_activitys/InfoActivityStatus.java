/*
 * Shows an information screen with a version label, a link that opens a policy web page, and an
 * adaptive banner ad. If the banner fails to load, AdManager fills the container with a fallback
 * banner. onCreate sets the theme before inflating the layout and plays a horizontal enter
 * animation. A back press triggers interstitials through InterstitialHelper and AdManager, then
 * finishes with a slide transition. onDestroy detaches and destroys the banner.
 */
package com.meldera.statussaver.whatsappstatusdownload.Status_activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meldera.statussaver.whatsappstatusdownload.AdManager;
import com.meldera.statussaver.whatsappstatusdownload.BaseActivity;
import com.meldera.statussaver.whatsappstatusdownload.R;
import com.meldera.statussaver.whatsappstatusdownload.settings.AppSettings;
import com.meldera.statussaver.whatsappstatusdownload.settings.SettingsProvider;
import com.meldera.statussaver.whatsappstatusdownload.utils.InterstitialHelper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class InfoActivityStatus extends BaseActivity {
    private AdView adView;

    /**
     * Turns the screen width from pixels into dp, the unit the adaptive banner size expects; for
     * example, 1080 px at density 2.75 gives 392.7, which is truncated to 392.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadBannerAd() {
        final FrameLayout adContainer = findViewById(R.id.adContainerView);
        // The banner is created with the application context and kept in a field so onDestroy can
        // release it.
        adView = new AdView(getApplicationContext());
        adView.setAdUnitId(getString(R.string.AD_APP_BANNER));

        // The view is put into the container before its size is set and the load starts.
        adContainer.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setAdSize(getAdSize());

        adView.loadAd(adRequest);
        // The listener is attached after loadAd is called; on a load failure, AdManager is handed
        // the same container to fill with a fallback banner.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                AdManager.getInstance().loadFallbackBanner(InfoActivityStatus.this, adContainer);
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
            }
        });

    }


    @Override
    public void onBackPressed() {
        InterstitialHelper.showAd(getApplicationContext());
        // The empty callback means nothing waits on the ad, and the activity finishes right away.
        AdManager.getInstance().show(this, new AdManager.AdCallback() {
            @Override
            public void onComplete() {
            }
        });
        super.onBackPressed();
        // Runs after super.onBackPressed so the exit slide applies to this closing activity.
        overridePendingTransition(R.anim.activity_left_to_right, R.anim.activity_right_to_left);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppSettings settings = SettingsProvider.getInstance(this.getApplicationContext()).getSettings();

        if (settings.isDarkMode()) {
            this.setTheme(R.style.DarkTheme);
        } else {
            this.setTheme(R.style.LightTheme);
        }



        this.setContentView(R.layout.activity_info_status);
        ((TextView) this.findViewById(R.id.version)).setText("1.2");
        this.overridePendingTransition(R.anim.activity_enter_horizontal, R.anim.activity_exit_horizontal);




        loadBannerAd();
        // Opens the policy page in whatever app handles ACTION_VIEW for that web address.
        this.findViewById(R.id.licences).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://policy.example/2021/05/privacy-policy.html?m=1")));
            }
        });

    }

    @Override
    public void onDestroy() {
        // The listener is cleared before the container is emptied and the view destroyed, so late
        // ad callbacks cannot reach this activity during teardown.
        if (adView != null) {
            adView.setAdListener(null);
            ((ViewGroup) findViewById(R.id.adContainerView)).removeAllViews();
            adView.destroy();
            adView = null;
        }
        super.onDestroy();


    }

}
