/*
 * Shows one image status file full-screen in a zoomable PhotoView, loaded by Glide from the path
 * passed in the launching Intent. It offers repost, share and delete, both from on-screen icons
 * and from the options menu. Repost and share send an ACTION_SEND image Intent that carries a
 * FileProvider content URI for that path and grants read permission; repost first targets the
 * package returned by WhatsAppHelper. Delete asks for confirmation, removes the file through
 * StatusFileUtils and finishes with RESULT_OK so the caller can refresh. For non-premium users
 * onCreate adds an adaptive AdMob banner that is replaced by an IronSource banner if loading
 * fails, and onDestroy tears that banner down.
 */
package com.meldera.statussaver.whatsappstatusdownload.Status_activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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

import com.bumptech.glide.Glide;
import com.meldera.statussaver.whatsappstatusdownload.BaseActivity;
import com.meldera.statussaver.whatsappstatusdownload.IntentKeys;
import com.meldera.statussaver.whatsappstatusdownload.R;
import com.meldera.statussaver.whatsappstatusdownload.settings.SettingsProvider;
import com.meldera.statussaver.whatsappstatusdownload.model.StatusItem;
import com.meldera.statussaver.whatsappstatusdownload.model.WhatsAppHelper;
import com.meldera.statussaver.whatsappstatusdownload.utils.InterstitialHelper;
import com.meldera.statussaver.whatsappstatusdownload.utils.StatusFileUtils;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

import java.io.File;

public class SampleImagePreviewActivityStatus extends BaseActivity {
    /**
     * Set only by loadBannerAd, so it stays null for premium users; onDestroy relies on that null
     * to decide whether there is a banner to tear down.
     */
    private AdView adView;


    /**
     * Read from the IntentKeys.EXTRA_MEDIA extra in onCreate before any listener is registered;
     * Glide and every share, repost and delete action build their File or URI from this one value.
     */
    private String filePath;

    /**
     * Becomes true only after a confirmed delete; onBackPressed then finishes with RESULT_OK
     * instead of taking the default back path.
     */
    private boolean deleted;
    /**
     * Converts the display width from pixels to density-independent pixels and asks AdMob for an
     * anchored adaptive banner of that width in the current orientation. For example, 1080 px at
     * density 2.75 gives 392.7, which the int cast truncates to 392 dp.
     */
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Creates the AdView, attaches it to adContainerView, sizes it and starts the request; only a
     * load failure leads to further work, in the listener below.
     */
    private void loadBannerAd() {
        final FrameLayout container = findViewById(R.id.adContainerView);
        adView = new AdView(getApplicationContext());
        adView.setAdUnitId(getString(R.string.AD_APP_BANNER));

        container.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        // AdMob requires the size to be set before loadAd is called.
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);
        // Start loading the ad in the background.
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {

                // Fall back to an IronSource banner when the AdMob banner fails
                IronSourceBannerLayout bannerLayout = IronSource.createBanner(SampleImagePreviewActivityStatus.this, ISBannerSize.BANNER);
                // The IronSource layout goes into the same container as the failed AdView, so the
                // removeAllViews call in onDestroy clears both.
                container.addView(bannerLayout);
                // Every callback is empty, so nothing reacts to the IronSource banner's load,
                // failure or clicks.
                bannerLayout.setBannerListener(new BannerListener() {
                    @Override
                    public void onBannerAdLoaded() {

                    }

                    @Override
                    public void onBannerAdLoadFailed(IronSourceError ironSourceError) {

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
                // Loading starts only after the layout is attached and its listener is set.
                IronSource.loadBanner(bannerLayout);

            }

            @Override
            public void onAdLoaded() {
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

    /**
     * An interstitial is requested on every back press. After a deletion the activity finishes
     * with RESULT_OK; otherwise the default handling finishes with whatever result was set, which
     * is RESULT_CANCELED unless something else set one.
     */
    @Override
    public void onBackPressed() {

        InterstitialHelper.showAd(getApplicationContext());
        if (deleted) {
            setResult(RESULT_OK, new Intent());
            finish();

        } else
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sample_image_preview);

        PhotoView photoView = findViewById(R.id.image);

        // May be null if the extra is absent; the same value feeds Glide here and the FileProvider
        // calls in every action below.
        filePath = getIntent().getStringExtra(IntentKeys.EXTRA_MEDIA);
        // The load uses the application context, so the Glide request is tied to the application's
        // lifecycle rather than to this activity's.
        Glide.with(getApplicationContext()).load(filePath).into(photoView);

        // The back icon goes through onBackPressed so that the interstitial and the deleted-result
        // logic run just as they do for the system back key.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });

        ImageView actionWa = findViewById(R.id.wa);

        actionWa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pkName = WhatsAppHelper.getWhatsAppPackage(getApplicationContext());
                Intent mediaShare = new Intent(android.content.Intent.ACTION_SEND);
                mediaShare.setType("image/*");

                if (pkName != null) {
                    mediaShare.setPackage(pkName);
                }

                // The receiving app needs the read grant to open the content URI. The authority is
                // the package name plus ".provider", and FileProvider.getUriForFile throws if no
                // provider with that authority covers the file's path.
                mediaShare.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                mediaShare.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(SampleImagePreviewActivityStatus.this, getApplicationContext().getPackageName() + ".provider", new File(filePath)));
                // If starting the package-restricted chooser throws, the package is cleared and an
                // unrestricted chooser is started; an exception from that second call is not
                // caught.
                try {
                    startActivity(Intent.createChooser(mediaShare, "Share image using"));
                } catch (Exception e) {
                    mediaShare.setPackage(null);
                    startActivity(Intent.createChooser(mediaShare, "Share image using"));
                }

            }
        });

        ImageView actionDelete =  findViewById(R.id.delete);
        actionDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The wording depends on the shared static StatusItem.selectedCount rather than on
                // this single file: the multi-item message is used only when the count is above 1.
                final AlertDialog dialog = new AlertDialog.Builder(SampleImagePreviewActivityStatus.this)
                        .setMessage(StatusItem.selectedCount > 1 ? R.string.delet_status_multi : R.string.delet_status_one)
                        .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                            public final void onClick(DialogInterface dialogInterface, int which) {

                                // The flag, the toast and RESULT_OK follow this call
                                // unconditionally, so the caller is always told to refresh after a
                                // confirmed delete.
                                StatusFileUtils.deleteFile(SampleImagePreviewActivityStatus.this,filePath);

                                deleted = true;
                                Toast.makeText(SampleImagePreviewActivityStatus.this, R.string.status_deleted, Toast.LENGTH_SHORT).show();

                                setResult(RESULT_OK, new Intent());
                                finish();
                            }
                        })
                        .setNegativeButton(R.string.dismiss, null)
                        .create();
                // An AlertDialog's buttons exist only once it is shown, so the dismiss button is
                // recolored in the show listener rather than before show().
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    public final void onShow(DialogInterface dialogInterface) {

                        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
                    }
                });
                dialog.show();

            }
        });

        ImageView actionShare = findViewById(R.id.share);
        actionShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the repost icon, this share sets no package and has no fallback; the
                // chooser always offers every app that accepts images.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                String packageName = getApplicationContext().getPackageName();
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(SampleImagePreviewActivityStatus.this, packageName + ".provider", new File(filePath)));
                startActivity(Intent.createChooser(intent, getString(R.string.share)));
            }
        });

        // For premium settings both the banner and the opening interstitial are skipped, and
        // adView stays null.
        if (!SettingsProvider.getInstance(getApplicationContext()).getSettings().isPremium())
        {
            loadBannerAd();
            InterstitialHelper.showAd(getApplicationContext());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Menu items with the ids action_repost, action_share and action_delete are handled in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.status_menu_media_saved, menu);
        return true;
    }

    /**
     * Tears down only a banner that loadBannerAd created. The listener is cleared first so no
     * callback fires during teardown; then the container is emptied, the AdView is destroyed and
     * the field is nulled.
     */
    @Override
    public void onDestroy() {

        if (adView != null) {
            adView.setAdListener(null);
            ViewGroup parent = findViewById(R.id.adContainerView);
            parent.removeAllViews();
            adView.destroy();
            adView = null;
        }
        super.onDestroy();
    }

    /**
     * Each recognised id runs the same flow as the matching on-screen icon in onCreate and returns
     * true to consume the event; any other id is passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if (id == R.id.action_repost) {


            // Repost mirrors the wa icon: it targets the package from WhatsAppHelper when one is
            // returned, and retries unrestricted if starting the chooser throws.
            String pkName = WhatsAppHelper.getWhatsAppPackage(getApplicationContext());
            Intent mediaShare = new Intent(android.content.Intent.ACTION_SEND);
            mediaShare.setType("image/*");

            if (pkName != null) {
                mediaShare.setPackage(pkName);
            }

            mediaShare.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            mediaShare.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(SampleImagePreviewActivityStatus.this, getApplicationContext().getPackageName() + ".provider", new File(filePath)));
            try {
                startActivity(Intent.createChooser(mediaShare, "Share image using"));
            } catch (Exception e) {
                mediaShare.setPackage(null);
                startActivity(Intent.createChooser(mediaShare, "Share image using"));
            }
            return true;
        } else if (id == R.id.action_share) {
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(SampleImagePreviewActivityStatus.this, getApplicationContext().getPackageName() + ".provider", new File(filePath)));
            startActivity(Intent.createChooser(intent, getString(R.string.share)));
            return true;
        } else if (id == R.id.action_delete) {
            // This is the same confirmation as the delete icon: confirming deletes the file, marks
            // it deleted and finishes with RESULT_OK, while dismiss only closes the dialog.
            final AlertDialog dialog = new AlertDialog.Builder(this)
                    .setMessage(StatusItem.selectedCount > 1 ? R.string.delet_status_multi : R.string.delet_status_one)
                    .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                        public final void onClick(DialogInterface dialogInterface, int which) {
                            StatusFileUtils.deleteFile(SampleImagePreviewActivityStatus.this,filePath);
                            deleted = true;
                            Toast.makeText(SampleImagePreviewActivityStatus.this, R.string.status_deleted, Toast.LENGTH_SHORT).show();

                            setResult(RESULT_OK, new Intent());
                            finish();

                }
            })
            .setNegativeButton(R.string.dismiss, null)
                    .create();
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
        public final void onShow(DialogInterface dialogInterface) {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
        }
    });
    dialog.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
