// Stand-in for Google Mobile Ads (play-services-ads), which no registry here serves: not the ad
// service, only what lets the app's code run. A request answers later on the main thread: a blank
// ad when an ad unit id is set, a LoadAdError when it is empty.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {

    void answer(String adUnitId, AdListener listener, Runnable onLoaded) {
        // Unlike the real SDK, nothing is fetched: a set unit id always loads, an empty one always
        // fails with code 1.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId != null && !adUnitId.isEmpty()) {
                onLoaded.run();
            } else if (listener != null) {
                listener.onAdFailedToLoad(new LoadAdError(1, "No ad unit id"));
            }
        });
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
