/*
 * Plays one status video received as a StatusItem in EXTRA_MEDIA with ExoPlayer, with delete,
 * repost and share in the options menu. onCreate sets up the IronSource interstitial, then loads a
 * banner and shows an InterstitialHelper ad for non-premium users, then reads the item. If the
 * item is present, it stores the item's path in videoPath, builds the player and hands the path to
 * initPlayer. The player is paused in onPause and released in onDestroy, and a player listener
 * keeps the screen on only while the video is actually playing. Deleting the video finishes with
 * RESULT_OK, and so does a back press after a deletion.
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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.Player;

import com.meldera.statussaver.whatsappstatusdownload.AdManager;
import com.meldera.statussaver.whatsappstatusdownload.BaseActivity;
import com.meldera.statussaver.whatsappstatusdownload.IntentKeys;
import com.meldera.statussaver.whatsappstatusdownload.R;
import com.meldera.statussaver.whatsappstatusdownload.settings.SettingsProvider;
import com.meldera.statussaver.whatsappstatusdownload.model.StatusItem;
import com.meldera.statussaver.whatsappstatusdownload.model.WhatsAppHelper;
import com.meldera.statussaver.whatsappstatusdownload.utils.InterstitialHelper;
import com.meldera.statussaver.whatsappstatusdownload.utils.StatusFileUtils;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import java.io.File;

public class VideoActivityStatus extends BaseActivity {
    /**
     * Path of the video being shown; used by delete, repost and share.
     */
    private String videoPath;
    /**
     * Built in onCreate only after a StatusItem is found in the intent.
     */
    private SimpleExoPlayer player;
    private PlayerView playerView;
    /**
     * Set only in the delete dialog's positive handler and checked by onBackPressed.
     */
    private boolean deleted;
    private AdView adView;

    /**
     * Converts the screen width from pixels into density-independent pixels for the banner. For
     * example, 720 px at density 2.0 gives 360 dp.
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
        container.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.setAdSize(getAdSize());
        // The size and unit id are set before loadAd, which the ads SDK requires.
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
                // On a failed load, the same container is handed to AdManager for a fallback
                // banner.
                AdManager.getInstance().loadFallbackBanner(VideoActivityStatus.this, container);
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

    private void initPlayer(String path) {
        // Parses the path as a Uri and plays it as a progressive, single-file source.
        // "MyExoplayer" is the user-agent string passed to DefaultDataSourceFactory.
        player.prepare(new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(this, "MyExoplayer")).createMediaSource(MediaItem.fromUri(Uri.parse(path))));
        playerView.setPlayer(player);
        // Playback starts by itself as soon as the player has buffered enough.
        player.setPlayWhenReady(true);
        player.addListener(new Player.EventListener() {
            // Keeps the screen on only while the video is actually playing
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // The flag is added only when playWhenReady is true and the state is READY. Any
                // other state, such as buffering, ended, idle or paused through onPause, clears
                // it, and both inner branches do the same thing.
                if (!playWhenReady || playbackState != Player.STATE_READY) {
                    if (playWhenReady) {
                        VideoActivityStatus.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    } else {
                        VideoActivityStatus.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                } else {
                    VideoActivityStatus.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            }
        });
    }

    /**
     * The null check covers a screen that finished before the player was built; the field is not
     * cleared afterwards.
     */
    public void releasePlayer() {
        if (player != null) {
            player.stop();
            player.release();
        }
    }

    @Override
    public void onBackPressed() {
        // Non-premium users get both interstitial attempts on every back press, before the screen
        // closes.
        if (!SettingsProvider.getInstance(getApplicationContext()).getSettings().isPremium()) {
            IronSource.showInterstitial();
            InterstitialHelper.showAd(getApplicationContext());
        }
        // After a deletion, the screen returns RESULT_OK instead of using the default back
        // handling.
        if (deleted) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_status);

        // Loads an IronSource interstitial for onBackPressed; closing one triggers the next load.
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

        playerView = findViewById(R.id.player_view);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The navigation icon goes through onBackPressed, so ads and the deleted result apply.
        toolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
        });

        // Ads are requested before the intent is checked, so they start even if the screen then
        // finishes for a missing item.
        if (!SettingsProvider.getInstance(getApplicationContext()).getSettings().isPremium()) {
            loadBannerAd();
            InterstitialHelper.showAd(getApplicationContext());
        }

        // The extra is read as a single StatusItem, not as a list.
        StatusItem statusItem = (StatusItem) getIntent().getSerializableExtra(IntentKeys.EXTRA_MEDIA);

        if (statusItem == null) {
            finish();
            return;
        }

        videoPath = statusItem.getPath();

        // The player is built only after the null check, just before initPlayer uses it.
        player = new SimpleExoPlayer.Builder(this).build();

        initPlayer(statusItem.getPath());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Inflates the saved-media menu, whose delete, repost and share items are handled in
        // onOptionsItemSelected.
        inflater.inflate(R.menu.status_menu_media_saved, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // The player is released before the ad teardown and before the superclass destroy.
        releasePlayer();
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
        Intent share;
        switch (menuItem.getItemId()) {
            case R.id.action_delete:

                final AlertDialog dialog = new AlertDialog.Builder(this)
                        .setMessage(StatusItem.selectedCount > 1 ? R.string.delet_status_multi : R.string.delet_status_one)
                        .setPositiveButton(R.string.delete, (_dialog, which) -> {
                            StatusFileUtils.deleteFile(VideoActivityStatus.this, videoPath);
                            deleted = true;
                            Toast.makeText(VideoActivityStatus.this, R.string.status_deleted, Toast.LENGTH_SHORT).show();
                            // Closes right away with RESULT_OK so the caller can refresh.
                            setResult(RESULT_OK, new Intent());
                            finish();
                        })
                        .setNegativeButton(R.string.dismiss, null).create();

                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface _dialog) {
                        // The negative button is greyed inside OnShowListener because the dialog
                        // has no buttons until it is shown.
                        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
                    }
                });

                dialog.show();

                return true;

            case R.id.action_repost:
                String whatsAppPackage = WhatsAppHelper.getWhatsAppPackage(getApplicationContext());
                share = new Intent(Intent.ACTION_SEND);
                share.setType("video/*");
                // The share is aimed at the package from WhatsAppHelper when one is found; if
                // starting it throws, the package is cleared and any app accepting video is
                // offered.
                if (whatsAppPackage != null) {
                    share.setPackage(whatsAppPackage);
                }
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The FileProvider authority is packageName + ".provider" and must match the
                // declared provider; the read flag lets the receiver open the URI.
                share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", new File(videoPath)));
                try {
                    startActivity(Intent.createChooser(share, "Share image using"));
                } catch (Exception e) {
                    share.setPackage(null);
                    startActivity(Intent.createChooser(share, "Share image using"));
                }
                return true;

            case R.id.action_share:
                Intent share2 = new Intent(Intent.ACTION_SEND);
                share2.setType("video/*");
                share2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // A plain share of the same file through the system chooser, with no target
                // package.
                share2.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", new File(videoPath)));
                startActivity(Intent.createChooser(share2, getString(R.string.share)));
                return true;

            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public void onPause() {
        // Pausing through playWhenReady keeps the loaded media, and the state listener then clears
        // the keep-screen-on flag.
        player.setPlayWhenReady(false);
        super.onPause();
    }

}
