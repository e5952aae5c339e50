// Stand-in for Google Mobile Ads' MediaContent (see AdRequest).
package com.google.android.gms.ads;

public interface MediaContent {
    boolean hasVideoContent();
}
