/*
 * Robolectric tests of how the main screen places ads, each starting from a reset device with six
 * WhatsApp images whose modification times fall. The first expects one AdMob and one IronSource
 * banner, a native ad at grid position 5 for seven items, and a second IronSource banner once an
 * AdMob load fails. The second rebinds the ad cell with its own native ads and expects a pause and
 * resume to destroy one. The third expects a premium setting to remove every ad and the
 * interstitial.
 */
package com.meldera.statussaver.whatsappstatusdownload;

import static com.meldera.statussaver.whatsappstatusdownload.model.WhatsAppHelper.WA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.material.navigation.NavigationView;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.meldera.statussaver.whatsappstatusdownload.Status_activitys.MainActivityStatus;
import com.meldera.statussaver.whatsappstatusdownload.g.MediaAdAdapter;
import com.meldera.statussaver.whatsappstatusdownload.utils.InterstitialHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/**
 * The ads, through the stand-ins: banners, the IronSource fallback, the native ad in the grid, the interstitial.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void setUp() throws Exception {
        Device.reset();
        for (int i = 0; i < 6; i++) {
            // The times run from 6,000,000 down to 1,000,000 ms, so 0.jpg is newest and a
            // newest-first grid lists 0.jpg through 5.jpg in order.
            Device.status(WA, i + ".jpg", 1_000_000 * (6 - i));
        }
    }

    /**
     * Counts only the direct children of the given type, not deeper descendants.
     */
    private static int count(ViewGroup container, Class<? extends View> type) {
        int count = 0;
        for (int i = 0; i < container.getChildCount(); i++) {
            count += type.isInstance(container.getChildAt(i)) ? 1 : 0;
        }
        return count;
    }

    private static List<Object> images(MainActivityStatus main) {
        // Takes the second fragment the manager holds as the images tab whose grid is read.
        RecyclerView grid = main.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rv);
        return ((MediaAdAdapter) grid.getAdapter()).getItems();
    }

    @Test
    public void bannersShowAFailureFallsBackToIronSourceAndTheNativeAdTakesItsPlace() throws Exception {
        MainActivityStatus main = Device.start(MainActivityStatus.class, null);
        ViewGroup banners = main.findViewById(R.id.adContainerView);
        assertEquals(1, count(banners, AdView.class));
        assertEquals(1, count(banners, IronSourceBannerLayout.class));
        // Six images plus one ad make seven items, with the ad placed after the first five images.
        assertTrue(images(main).get(5) instanceof UnifiedNativeAd);
        assertEquals(7, images(main).size());
        assertNotNull(InterstitialHelper.interstitial);

        // With one view of each kind present, the cast assumes the AdMob banner is the second
        // child.
        AdView adMob = (AdView) banners.getChildAt(1);
        // An empty unit id makes the load fail, and the test expects that failure to add a second
        // IronSource banner to the same container.
        adMob.setAdUnitId("");
        adMob.loadAd(new AdRequest.Builder().build());
        Device.settle();
        assertEquals(2, count(banners, IronSourceBannerLayout.class));
    }

    /**
     * Static so the anonymous ads can count into it. It is zeroed just before the reload it
     * measures.
     */
    private static int destroyed;

    /**
     * Builds a native ad with a fixed body, the given price, and a destroy that counts its calls.
     */
    private static UnifiedNativeAd ad(String price) {
        return new UnifiedNativeAd() {
            @Override
            public String getBody() {
                return "An app";
            }

            @Override
            public String getPrice() {
                return price;
            }

            @Override
            public void destroy() {
                destroyed++;
            }
        };
    }

    @Test
    public void aRecycledAdCellShowsThePriceAndAReloadDestroysTheOldAd() throws Exception {
        ActivityController<MainActivityStatus> controller = Robolectric.buildActivity(MainActivityStatus.class).setup();
        Device.settle();
        RecyclerView grid = controller.get().getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rv);
        RecyclerView.ViewHolder cell = grid.findViewHolderForAdapterPosition(5);
        // The first bind has a null price and the second has "$1". This checks that a recycled
        // cell shows the price row again after a bind that had none.
        images(controller.get()).set(5, ad(null));
        ((MediaAdAdapter) grid.getAdapter()).onBindViewHolder(cell, 5);
        Device.settle();
        images(controller.get()).set(5, ad("$1"));
        ((MediaAdAdapter) grid.getAdapter()).onBindViewHolder(cell, 5);
        Device.settle();
        assertEquals(View.VISIBLE, ((View) cell.itemView.findViewById(R.id.ad_price).getParent()).getVisibility());

        destroyed = 0;
        // A pause and resume is expected to destroy exactly one of the ads bound earlier.
        controller.pause().resume();
        Device.settle();
        assertEquals(1, destroyed);
    }

    @Test
    public void aPremiumUserGetsNoAds() throws Exception {
        // commit writes synchronously, so the premium flag is stored before the activity reads its
        // settings on start.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit().putBoolean("premium", true).commit();
        MainActivityStatus main = Device.start(MainActivityStatus.class, null);
        assertEquals(0, count(main.findViewById(R.id.adContainerView), AdView.class));
        assertEquals(0, count(main.findViewById(R.id.adContainerView), IronSourceBannerLayout.class));
        // With no native ad, the grid holds just the six images.
        assertEquals(6, images(main).size());
        assertFalse(images(main).get(5) instanceof UnifiedNativeAd);
        assertNull(InterstitialHelper.interstitial);

        // An interstitial is readied and counted first, so the drawer switch to Business is
        // expected to show none to a premium user.
        Device.countInterstitials();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_wb, 0);
        assertEquals(0, Device.interstitialsShown);
    }
}
