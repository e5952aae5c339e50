package com.meldera.statussaver.whatsappstatusdownload;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

/**
 * The IronSource side of the ads.
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity) {
        IronSource.init(activity, "YOUR_IRONSOURCE_APP_KEY");
        IronSource.loadInterstitial();
    }

    /**
     * Shows an IronSource banner in the container, where the AdMob banner failed.
     */
    public void loadFallbackBanner(Activity activity, FrameLayout container) {
        IronSourceBannerLayout banner = IronSource.createBanner(activity, ISBannerSize.BANNER);
        container.addView(banner);
        IronSource.loadBanner(banner);
    }

    /**
     * Shows the interstitial when one is ready, then calls back.
     */
    public void show(Activity activity, AdCallback callback) {
        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial();
        }
        callback.onComplete();
    }

    public interface AdCallback {
        void onComplete();
    }
}
