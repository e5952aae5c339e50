/*
 * Shows a swipeable pager of status images received as a SelectedStatusList in the intent, opening
 * at the page given by EXTRA_POSITION. The position field follows the visible page, and the save,
 * delete, share, download and repost actions all act on adapter.getItems().get(position). Deleting
 * finishes the screen with RESULT_OK, and so does a later back press once deleted is set, so the
 * caller can tell that a file changed. For non-premium users, onCreate loads an adaptive banner
 * that falls back to AdManager if it fails, and interstitials are shown on open, after a
 * successful save and on back. onDestroy detaches and destroys the banner.
 */
package com.meldera.statussaver.whatsappstatusdownload.Status_activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.meldera.statussaver.whatsappstatusdownload.AdManager;
import com.meldera.statussaver.whatsappstatusdownload.BaseActivity;
import com.meldera.statussaver.whatsappstatusdownload.IntentKeys;
import com.meldera.statussaver.whatsappstatusdownload.R;
import com.meldera.statussaver.whatsappstatusdownload.Status_custom_views.ViewPagerFixed;
import com.meldera.statussaver.whatsappstatusdownload.g.StatusSliderAdapter;
import com.meldera.statussaver.whatsappstatusdownload.settings.SettingsProvider;
import com.meldera.statussaver.whatsappstatusdownload.model.SelectedStatusList;
import com.meldera.statussaver.whatsappstatusdownload.model.StatusItem;
import com.meldera.statussaver.whatsappstatusdownload.model.WhatsAppHelper;
import com.meldera.statussaver.whatsappstatusdownload.utils.InterstitialHelper;
import com.meldera.statussaver.whatsappstatusdownload.utils.StatusFileUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import java.io.File;

public class StatusPreviewActivityStatus extends BaseActivity {

    private ViewPagerFixed viewPager;
    private StatusSliderAdapter adapter;
    /**
     * Index into the adapter's items of the page on screen. It starts from EXTRA_POSITION (default
     * 0) and is updated in onPageSelected, so every action reads the page the user is looking at.
     */
    public int position;
    /**
     * Set only by the delete dialog's positive button; onBackPressed checks it to return RESULT_OK
     * instead of running the default back handling.
     */
    private boolean deleted;
    /**
     * Created only by loadBannerAd, which runs only for non-premium users, so it stays null
     * otherwise; onDestroy checks for null.
     */
    private AdView adView;

    /**
     * Turns the screen width from pixels into density-independent pixels for the adaptive banner.
     * For example, 1080 px at density 2.75 gives 392.7, which the cast truncates to 392 dp.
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
        FrameLayout container = findViewById(R.id.adContainerView);
        adView = new AdView(getApplicationContext());
        adView.setAdUnitId(getString(R.string.AD_APP_BANNER));
        // The AdView goes into the layout's container before loading, so a loaded ad appears
        // there.
        container.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        // The size and unit id must be set before loadAd, because the ads SDK rejects a load on an
        // AdView that has neither.
        adView.setAdSize(getAdSize());
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                // Only a failed load does anything: it hands the same container to AdManager for a
                // fallback banner, and the failed AdView stays in the container.
                AdManager.getInstance().loadFallbackBanner(StatusPreviewActivityStatus.this, container);
            }

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }
        });

    }

    @Override
    public void onBackPressed() {
        // For non-premium users, every back press tries both the IronSource interstitial and
        // InterstitialHelper before the screen closes.
        if (!SettingsProvider.getInstance(getApplicationContext()).getSettings().isPremium()) {
            IronSource.showInterstitial();
            InterstitialHelper.showAd(getApplicationContext());
        }
        // After a deletion, the screen closes with RESULT_OK and skips the custom exit animation
        // used on the normal path.
        if (deleted) {
            setResult(RESULT_OK, new Intent());
            finish();
            return;
        }
        super.onBackPressed();
        overridePendingTransition(R.anim.activity_left_to_right, R.anim.activity_right_to_left);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view_status);

        overridePendingTransition(R.anim.activity_enter_horizontal, R.anim.activity_exit_horizontal);

        // Loads the first IronSource interstitial here, so onBackPressed has one ready to show;
        // the listener reloads it each time one closes.
        IronSource.loadInterstitial();
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
            }

            @Override
            public void onInterstitialAdOpened() {
            }

            @Override
            public void onInterstitialAdClosed() {
                IronSource.loadInterstitial();
            }

            @Override
            public void onInterstitialAdShowSucceeded() {
            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
            }

            @Override
            public void onInterstitialAdClicked() {
            }
        });

        viewPager = findViewById(R.id.viewPager);

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar back arrow goes through onBackPressed, so the ad and deleted-result
                // logic apply here too.
                onBackPressed();
            }
        });

        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the file behind the current page. The boolean result picks the toast, and
                // a non-premium user sees an interstitial only when the save succeeds.
                if (StatusFileUtils.saveStatus(StatusPreviewActivityStatus.this, adapter.getItems().get(position).getPath())) {
                    Toast.makeText(StatusPreviewActivityStatus.this, getString(R.string.save_seccess_ok), Toast.LENGTH_SHORT).show();
                    if (!SettingsProvider.getInstance(getApplicationContext()).getSettings().isPremium()) {
                        InterstitialHelper.showAd(getApplicationContext());
                    }
                } else {
                    Toast.makeText(StatusPreviewActivityStatus.this, getString(R.string.save_error), Toast.LENGTH_SHORT).show();
                }
            }
        });

        findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The message uses the multi-item text when the static StatusItem.selectedCount is
                // above 1, but deleteFile is passed only the current page's path.
                final AlertDialog dialog = new AlertDialog.Builder(StatusPreviewActivityStatus.this)
                        .setMessage(StatusItem.selectedCount > 1 ? R.string.delet_status_multi : R.string.delet_status_one)
                        .setPositiveButton(R.string.delete, (_dialog, which) -> {
                            StatusFileUtils.deleteFile(StatusPreviewActivityStatus.this, adapter.getItems().get(position).getPath());
                            deleted = true;
                            Toast.makeText(StatusPreviewActivityStatus.this, R.string.status_deleted, Toast.LENGTH_SHORT).show();
                            // Closes right away with RESULT_OK, so the caller refreshes its list
                            // without the user pressing back.
                            setResult(RESULT_OK, new Intent());
                            finish();
                        })
                        .setNegativeButton(R.string.dismiss, null).create();

                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface _dialog) {
                        // Greys the Dismiss button inside OnShowListener because AlertDialog
                        // creates its buttons only when shown, and getButton returns null before
                        // that.
                        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
                    }
                });

                dialog.show();
            }
        });

        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                // The read-permission flag lets the receiving app open the content URI without
                // access to the file path itself.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                String packageName = getApplicationContext().getPackageName();
                // The authority is packageName + ".provider", which has to match the FileProvider
                // authority declared for the app, or getUriForFile throws.
                Uri fileUri = FileProvider.getUriForFile(StatusPreviewActivityStatus.this, packageName + ".provider", new File(adapter.getItems().get(position).getPath()));
                share.putExtra(Intent.EXTRA_STREAM, fileUri);
                startActivity(Intent.createChooser(share, getString(R.string.share)));
            }
        });

        SelectedStatusList selectedStatusList = (SelectedStatusList) getIntent().getSerializableExtra(IntentKeys.EXTRA_MEDIA);
        // If the extra is missing, the pager starts at page 0.
        position = getIntent().getIntExtra(IntentKeys.EXTRA_POSITION, 0);

        // A null list, null items or an empty list all finish the screen before the adapter is
        // created, so the click handlers above always find a non-empty adapter.
        if (selectedStatusList == null) {
            finish();
            return;
        }

        if (selectedStatusList.items == null) {
            finish();
            return;
        }

        if (selectedStatusList.items.isEmpty()) {
            finish();
            return;
        }

        adapter = new StatusSliderAdapter(this, selectedStatusList.items);
        viewPager.setAdapter(adapter);
        // Jumps to the page the user tapped in the previous screen.
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageScrollStateChanged(int state) {

            }

            public void onPageSelected(int page) {
                // Assigns the activity's position field, clamped to zero or above.
                position = Math.max(page, 0);
            }
        });

        // Banner and interstitial requests are made only for non-premium users, after the content
        // is known to be valid.
        if (!SettingsProvider.getInstance(getApplicationContext()).getSettings().isPremium()) {
            loadBannerAd();
            InterstitialHelper.showAd(getApplicationContext());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.status_menu_media, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // Clears the listener first so no fallback load can start during teardown, then empties
        // the container and destroys the AdView.
        if (adView != null) {
            adView.setAdListener(null);
            ((ViewGroup) findViewById(R.id.adContainerView)).removeAllViews();
            adView.destroy();
            adView = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {

            // The download menu item does the same save and ad handling as the save button.
            case R.id.action_download:

                if (StatusFileUtils.saveStatus(StatusPreviewActivityStatus.this, adapter.getItems().get(position).getPath())) {
                    Toast.makeText(StatusPreviewActivityStatus.this, getString(R.string.save_seccess_ok), Toast.LENGTH_SHORT).show();
                    if (!SettingsProvider.getInstance(getApplicationContext()).getSettings().isPremium()) {
                        InterstitialHelper.showAd(getApplicationContext());
                    }
                } else {
                    Toast.makeText(StatusPreviewActivityStatus.this, getString(R.string.save_error), Toast.LENGTH_SHORT).show();
                }

                return true;

            case R.id.action_repost:
                // Repost targets the package returned by WhatsAppHelper when there is one. If
                // starting the chooser throws, it clears the package and retries with any app that
                // accepts the image.
                String whatsAppPackage = WhatsAppHelper.getWhatsAppPackage(getApplicationContext());
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                if (whatsAppPackage != null) {
                    share.setPackage(whatsAppPackage);
                }
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", new File(adapter.getItems().get(position).getPath())));
                try {
                    startActivity(Intent.createChooser(share, "Share image using"));
                } catch (Exception e) {
                    share.setPackage(null);
                    startActivity(Intent.createChooser(share, "Share image using"));
                }
                return true;

            case R.id.action_share:

                Intent share2 = new Intent(Intent.ACTION_SEND);
                share2.setType("image/*");
                share2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share2.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", new File(adapter.getItems().get(position).getPath())));
                startActivity(Intent.createChooser(share2, getString(R.string.share)));
                return true;

            default:
                // Menu items not handled here, such as the toolbar home item, go to the default
                // handling.
                return super.onOptionsItemSelected(menuItem);
        }
    }
}
