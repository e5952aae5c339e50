/*
 * Hosts the main screen: a side drawer, a three-tab pager of status videos, images and saved
 * items, and banner and interstitial ads that run only for non-premium users. onCreate loads
 * AppSettings, applies the theme, wires the IronSource and Google Mobile Ads banners into the same
 * container, builds the pager and calls checkAppUpdate last, which may replace the whole layout.
 * Picking the WA or WB drawer entry writes that type into the shared settings object, saves it and
 * rebuilds the pager so its fragments reload for that type. A back press goes to the drawer, then
 * the visible fragment, then a rating prompt, then an exit dialog, before the activity finishes.
 */
package com.meldera.statussaver.whatsappstatusdownload.Status_activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.meldera.statussaver.whatsappstatusdownload.ActivityCallbacks;
import com.meldera.statussaver.whatsappstatusdownload.AdManager;
import com.meldera.statussaver.whatsappstatusdownload.BaseActivity;
import com.meldera.statussaver.whatsappstatusdownload.InAppUpdateManager;
import com.meldera.statussaver.whatsappstatusdownload.R;
import com.meldera.statussaver.whatsappstatusdownload.Status_services.AutoSaveService;
import com.meldera.statussaver.whatsappstatusdownload.g.FragmentTabAdapter;
import com.meldera.statussaver.whatsappstatusdownload.settings.AppSettings;
import com.meldera.statussaver.whatsappstatusdownload.settings.SettingsProvider;
import com.meldera.statussaver.whatsappstatusdownload.model.WhatsAppHelper;
import com.meldera.statussaver.whatsappstatusdownload.utils.BackPressHandler;
import com.meldera.statussaver.whatsappstatusdownload.utils.InterstitialHelper;
import com.meldera.statussaver.whatsappstatusdownload.rating.ExitDialog;
import com.meldera.statussaver.whatsappstatusdownload.rating.FeedbackDialog;
import com.meldera.statussaver.whatsappstatusdownload.rating.HelpDialog;
import com.meldera.statussaver.whatsappstatusdownload.rating.RatingDialog;
import com.meldera.statussaver.whatsappstatusdownload.saved.SavedStatusFragment;
import com.meldera.statussaver.whatsappstatusdownload.saved.StatusImagesFragment;
import com.meldera.statussaver.whatsappstatusdownload.saved.StatusVideosFragment;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class MainActivityStatus extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, ActivityCallbacks {

    public static int statusTabsOwner = 20;
    public static int savedTabOwner = 80;

    public static int selectionToolbarOwner = 0;

    /**
     * Index of the visible pager page, kept current by the page listener in setupViewPager;
     * onBackPressed uses it to pick which fragment may consume the back press.
     */
    public int currentPage = 0;
    private FragmentTabAdapter pagerAdapter;
    private ViewPager viewPager;
    TabLayout tabLayout;
    private AppSettings settings;
    private AdView adView;
    FrameLayout adContainer;

    private DrawerLayout drawerLayout;
    private String currentVersion;
    /**
     * Icon order must match the order fragments are added in setupViewPager (Videos, Images,
     * Saved), because setupTabIcons assigns them by index.
     */
    private int[] tabIcons = {
            R.drawable.ic_videos,
            R.drawable.ic_images,
            R.drawable.ic_saveds
    };
    private InAppUpdateManager inAppUpdateManager;

    /**
     * Compares this build's version name with the one kept on SplashActivityStatus, both parsed as
     * floats. For example, "2.1" against "2.3" gives 2.1 < 2.3, so the layout is replaced by the
     * update screen and its button opens SplashActivityStatus.updateUrl.
     */
    private void checkAppUpdate() {
        PackageManager pm = this.getPackageManager();
        PackageInfo pi;
        try {
            pi = pm.getPackageInfo(this.getPackageName(), 0);
            currentVersion = pi.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A missing or non-numeric version string makes parseFloat throw; the catch below swallows
        // it and leaves the normal layout in place.
        try {

            float updateAppVersion = Float.parseFloat(SplashActivityStatus.appVersion);
            float currentAppVersion = Float.parseFloat(currentVersion);
            if (currentAppVersion < updateAppVersion) {
                // This replaces the main layout set in onCreate, so it has to run after all other
                // view wiring is done.
                setContentView(R.layout.app_update_status);
                TextView updateApp = findViewById(R.id.updateApp);
                updateApp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(SplashActivityStatus.updateUrl));
                        startActivity(intent);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Lets the in-app update manager pick up an update that was in progress while the activity was
     * in the background.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (inAppUpdateManager != null) {
            inAppUpdateManager.resumeUpdate();
        }
    }



    @Override
    public void onRetryRequested() {
    }

    @Override
    public void onInstallRequested() {
    }

    /**
     * Only non-premium users get an interstitial preloaded; the premium flag is read fresh from
     * SettingsProvider rather than from the cached field.
     */
    private void loadInterstitial() {
        if (!SettingsProvider.getInstance(getApplicationContext()).getSettings().isPremium()) {
                InterstitialHelper.loadInterstitial(MainActivityStatus.this);
        }
    }

    /**
     * Converts the screen width from pixels to dp, since the adaptive banner size takes a dp
     * width. For example, 1080 px at density 3.0 gives 360 dp.
     */
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Called from onCreate and again each time the WhatsApp type changes, so each call builds a
     * fresh adapter with new fragment instances and clears the old tabs and views.
     */
    private void setupViewPager() {
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        FragmentManager fm = getSupportFragmentManager();
        fm.beginTransaction().commitAllowingStateLoss();
        pagerAdapter = new FragmentTabAdapter(fm);
        viewPager.removeAllViews();
        tabLayout.removeAllTabs();
        pagerAdapter.addFragment(new StatusVideosFragment(), "Videos");
        pagerAdapter.addFragment(new StatusImagesFragment(), "Images");
        pagerAdapter.addFragment(new SavedStatusFragment(), "Saved");
        // Removing earlier listeners stops repeated rebuilds from stacking up page-change
        // listeners on the same ViewPager.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }
        });
        viewPager.setAdapter(pagerAdapter);
        // After the adapter is swapped, the pager's current item is read back so currentPage is
        // correct even when no page-selected event fires.
        currentPage = viewPager.getCurrentItem();
        tabLayout.setupWithViewPager(viewPager);
        // Tabs exist only after setupWithViewPager, so icons can be set only at this point.
        setupTabIcons();
        // A limit of 2 keeps both other pages alive around the visible one, so all three fragments
        // stay in memory.
        viewPager.setOffscreenPageLimit(2);
    }

    /**
     * The size is set before loadAd, because the Google Mobile Ads AdView needs a size before it
     * can load. Any exception is printed and the banner slot stays empty.
     */
    private void loadBannerAd() {
        try {

            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            adView.setAdSize(createAdSize());
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    // When the Google banner fails, AdManager fills the same container with its
                    // fallback banner instead.
                    AdManager.getInstance().loadFallbackBanner(MainActivityStatus.this, adContainer);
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
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Assumes the tab layout has exactly three tabs; fewer would make getTabAt return null here.
     */
    private void setupTabIcons() {
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);
        tabLayout.getTabAt(2).setIcon(tabIcons[2]);
    }

    /**
     * The WA and WB branches return true so the drawer keeps that entry checked. Every other entry
     * falls through to close the drawer and returns false, so it is not shown as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int itemId = item.getItemId();
         if (itemId == R.id.nav_share) {
            String msg = getString(R.string.share_app_string);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, msg);
            startActivity(intent);
        } else if (itemId == R.id.nav_wa) {
            // The settings object is shared with the rest of the activity, so the new type is
            // changed in place, saved, and then the pager is rebuilt to reload content for it.
            settings.setWhatsAppType(WhatsAppHelper.WA);
            SettingsProvider.getInstance(getApplicationContext()).save(settings);
            setupViewPager();
            drawerLayout.closeDrawer(GravityCompat.START);
            // Restarts auto-save so the service follows the newly chosen type.
            if (settings.isAutoSaveEnabled()) {
                AutoSaveService.start(this);
            }
            if (!settings.isPremium()) {
                // Non-premium users get both the IronSource interstitial and the helper's
                // interstitial asked to show on every switch.
                IronSource.showInterstitial();
                InterstitialHelper.showAd(getApplicationContext());
            }
            return true;
        } else if (itemId == R.id.nav_wb) {
            settings.setWhatsAppType(WhatsAppHelper.WB);
            SettingsProvider.getInstance(getApplicationContext()).save(settings);
            setupViewPager();
            drawerLayout.closeDrawer(GravityCompat.START);
            if (settings.isAutoSaveEnabled()) {
                AutoSaveService.start(this);
            }
            if (!settings.isPremium()) {
                IronSource.showInterstitial();
                InterstitialHelper.showAd(getApplicationContext());
            }
            return true;
        } else if (itemId == R.id.nav_direct) {
            startActivity(new Intent(MainActivityStatus.this, DirectChatActivityStatus.class));
        } else if (itemId == R.id.nav_help) {
            new HelpDialog(this).show();
        } else if (itemId == R.id.nav_setting) {
            startActivity(new Intent(this, SettingActivityStatus.class));
        } else if (itemId == R.id.nav_rate) {
            new RatingDialog(this).show();
        } else if (itemId == R.id.nav_feedback) {
            new FeedbackDialog(this).show();
        }
        else if (itemId == R.id.nav_more_app) {
            try {
                Intent browse = new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=Example+Publisher"));
                startActivity(browse);
            } catch (Exception e) {
                Intent browse = new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=Example+Publisher"));
                startActivity(browse);
            }
        } else if (itemId == R.id.nav_info) {
            startActivity(new Intent(this, InfoActivityStatus.class));
        }

        drawerLayout.closeDrawer(GravityCompat.START);
        return false;
    }

    /**
     * The request code is not checked: RESULT_OK only logs, and every other result code is treated
     * as a cancelled update. inAppUpdateManager is created in onCreate, so it is set by the time
     * results arrive.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                System.out.println("InAppUpdateManager MainActivityStatus.onActivityResult RESULT_OK " + resultCode);
                return;
            default:
                inAppUpdateManager.onUpdateCanceled();
                onInstallRequested();
                System.out.println("InAppUpdateManager MainActivityStatus.onActivityResult RESULT_CANCELED " + resultCode);
                return;
        }
    }


    @Override
    public void onBackPressed() {
        // An open drawer takes the back press first and nothing else runs.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        // The visible fragment can consume the back press if it implements BackPressHandler and
        // returns true, for example to leave a selection mode.
        Fragment fragment = pagerAdapter.getItem(currentPage);
        if (fragment instanceof BackPressHandler && ((BackPressHandler) fragment).onBackPressed()) {
            return;
        }
        // getRemindLater returns a Boolean, so null counts as false. When it is set, the rating
        // dialog is shown and closing it finishes the activity.
        if (settings.getRemindLater() != null && settings.getRemindLater()) {
            RatingDialog ratingDialog = new RatingDialog(this);
            ratingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public final void onDismiss(DialogInterface dialog) {
                    MainActivityStatus.this.finish();
                }
            });
            ratingDialog.show();
            return;
        }
        if (settings != null && !settings.isPremium()) {
            // The exit dialog is shown only when the helper already holds a loaded interstitial;
            // if there is none, or showing the dialog fails, the activity finishes at once.
            if (InterstitialHelper.interstitial != null) {
                try {
                    final ExitDialog exitDialog = ExitDialog.newInstance(new ExitDialog.OnExitDialogDismissListener() {
                        @Override
                        public final void onDismiss() {
                            MainActivityStatus.this.finish();
                        }


                    }, InterstitialHelper.interstitial);
                    exitDialog.show(getSupportFragmentManager(), exitDialog.getDialogTag());
                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                }
            } else {
                finish();
            }

        } else {
            finish();
        }
        // This runs after the finish and exit-dialog branches, so the banner is destroyed even
        // while the exit dialog is still on screen.
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);


        settings = SettingsProvider.getInstance(getApplicationContext()).getSettings();
        // The theme has to be set before setContentView so the layout inflates with the dark or
        // light styles.
        if (settings.isDarkMode()) {
            setTheme(R.style.DarkTheme);
        } else {
            setTheme(R.style.LightTheme);
        }
        setContentView(R.layout.activity_main_status);
        setSupportActionBar(findViewById(R.id.toolbar));

        FirebaseMessaging.getInstance().subscribeToTopic("StatusSaverNew");
        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY");
        IronSource.setMetaData("Facebook_IS_CacheFlag", "IMAGE");
        FrameLayout adContainerLayout = findViewById(R.id.adContainerView);
        // The IronSource banner is always created, but it is added to the container and loaded
        // only for non-premium users.
        IronSourceBannerLayout banner = IronSource.createBanner(this, ISBannerSize.BANNER);
        if (!settings.isPremium()) {
            adContainerLayout.addView(banner);
        }
        banner.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {

            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError error) {

            }

            @Override
            public void onBannerAdClicked() {

            }

            @Override
            public void onBannerAdScreenPresented() {

            }

            @Override
            public void onBannerAdScreenDismissed() {

            }

            @Override
            public void onBannerAdLeftApplication() {

            }
        });
        if (!settings.isPremium()) {
            IronSource.loadBanner(banner);
            IronSource.loadInterstitial();
        }
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {

            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError error) {

            }

            @Override
            public void onInterstitialAdOpened() {

            }

            @Override
            public void onInterstitialAdClosed() {
                // Queues the next IronSource interstitial as soon as one closes, so a later drawer
                // switch has one ready.
                IronSource.loadInterstitial();
            }

            @Override
            public void onInterstitialAdShowSucceeded() {

            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError error) {

            }

            @Override
            public void onInterstitialAdClicked() {

            }
        });
        drawerLayout = findViewById(R.id.drawer_layout);
        adContainer = findViewById(R.id.adContainerView);

        View menu = findViewById(R.id.menu);
        NavigationView nav = findViewById(R.id.nav_view);
        nav.setNavigationItemSelectedListener(this);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MainActivityStatus.this.drawerLayout.openDrawer(GravityCompat.START);
            }
        });
        // A WhatsApp type that is neither WA nor WB leaves id at 0, and no drawer entry is
        // checked.
        int id = 0;
        if (settings.getWhatsAppType() == WhatsAppHelper.WA) {
            id = R.id.nav_wa;
        } else if (settings.getWhatsAppType() == WhatsAppHelper.WB) {
            id = R.id.nav_wb;
        }
        if (id != 0) {
            nav.setCheckedItem(id);
        }
        findViewById(R.id.menu_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                new HelpDialog(MainActivityStatus.this).show();
            }
        });

        findViewById(R.id.menu_direct).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MainActivityStatus.this.startActivity(new Intent(MainActivityStatus.this, DirectChatActivityStatus.class));
            }
        });
        setupViewPager();
        if (!settings.isPremium()) {
            // The Google banner uses the application context and goes into the same
            // adContainerView as the IronSource banner.
            adView = new AdView(getApplicationContext());
            adView.setAdUnitId(getString(R.string.AD_APP_BANNER));
            adContainer.addView(adView);
            loadBannerAd();
            loadInterstitial();
        }
        if (settings.isAutoSaveEnabled()) {
            AutoSaveService.start(this);
        }
        // A launch count of exactly 1 is read as the first run, so the help dialog opens
        // automatically only then.
        if (settings.getLaunchCount() == 1) {
            new HelpDialog(this).show();
        }
        // Registers this activity for update callbacks before checkAppUpdate, so onResume and
        // onActivityResult find a non-null manager.
        inAppUpdateManager = new InAppUpdateManager(this);
        inAppUpdateManager.attach(this);

        checkAppUpdate();

    }

    @Override
    public void onDestroy() {
        // Releases the helper's interstitial, then detaches the listener, clears the container and
        // destroys the banner so no ad view stays attached after the activity goes away.
        InterstitialHelper.release();
        if (adView != null) {
            adView.setAdListener(null);
            ((ViewGroup) findViewById(R.id.adContainerView)).removeAllViews();
            adView.destroy();
            adView = null;
        }
        super.onDestroy();
    }
}
