/*
 * Plays a list of status videos handed over in the launching intent as one continuous playlist,
 * starting at a chosen position, and lets the user share, save or repost whichever video is
 * playing. onCreate reads the SelectedStatusList and start index from the intent, ends the
 * activity if the list is missing, then builds the player and calls initPlayer to concatenate one
 * source per item. Menu actions re-read the player's current window index so they act on the video
 * now on screen, relying on mediaList and the playlist sharing the same order. For non-premium
 * users it adds a banner that falls back to an IronSource banner when the Google banner fails, and
 * shows interstitials on open, successful save and back.
 */
package com.meldera.statussaver.whatsappstatusdownload.Status_activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.Player;

import com.meldera.statussaver.whatsappstatusdownload.BaseActivity;
import com.meldera.statussaver.whatsappstatusdownload.IntentKeys;
import com.meldera.statussaver.whatsappstatusdownload.R;
import com.meldera.statussaver.whatsappstatusdownload.settings.SettingsProvider;
import com.meldera.statussaver.whatsappstatusdownload.model.SelectedStatusList;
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
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import java.io.File;
import java.util.List;

public class VideoMultiActivityStatus extends BaseActivity {
    private PlayerView playerView;
    private SimpleExoPlayer player;
    /**
     * Items in playback order; index i here is window i in the concatenated source built by
     * initPlayer.
     */
    private List<StatusItem> mediaList;
    /**
     * Starts from the EXTRA_POSITION extra (default 0) and is overwritten with the player's window
     * index before each menu action.
     */
    private int currentIndex = 0;
    /**
     * Non-null only after setupBannerAd ran for a non-premium user, which is how onDestroy decides
     * whether there is banner cleanup to do.
     */
    private AdView adView;

    /**
     * Adaptive banners take a width in dp, so the pixel width is divided by density; for example
     * 1080 px at density 2.75 gives 392.7, truncated by the cast to 392.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

    }

    /**
     * Must run after player is built and mediaList is set, as onCreate does; any exception is
     * printed and swallowed, leaving the player unprepared.
     */
    private void initPlayer() {
        try {

            // One slot per item, so an empty list yields an empty concatenation with nothing to
            // play.
            ProgressiveMediaSource[] videoSources = new ProgressiveMediaSource[mediaList.size()];
            int index = 0;
            for (StatusItem item : mediaList) {
                videoSources[index] = new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(this, "MyExoplayer"))
                        .createMediaSource(MediaItem.fromUri(Uri.parse(item.getPath())));
                index++;
            }

            // Joining the sources into one timeline lets the player move between videos itself,
            // and gives each item a window index equal to its list position.
            ConcatenatingMediaSource concatenatedSource = new ConcatenatingMediaSource(videoSources);
            player.prepare(concatenatedSource);
            // Selects the starting window; for example an EXTRA_POSITION of 2 starts on the third
            // video at its default position.
            player.seekToDefaultPosition(currentIndex);
            playerView.setPlayer(player);

            player.setPlayWhenReady(true);

            player.addListener(new Player.EventListener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    // keep the screen on only while playback is ready and playing
                    if ((playWhenReady) && (playbackState == Player.STATE_READY)) {
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    } else if (playWhenReady) {
                        // Buffering, idle or ended states while playback is still requested drop
                        // the flag too, so the screen may sleep until playback is ready again.
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    } else {
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                }

            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The AdView is added to the container before loading; the size comes from computeAdSize, so
     * it matches the current orientation's width.
     */
    private void setupBannerAd() {
        FrameLayout adContainer = findViewById(R.id.adContainerView);
        adView = new AdView(getApplicationContext());
        adView.setAdUnitId(getString(R.string.AD_APP_BANNER));
        adContainer.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // On a failed Google load, an IronSource banner is created for this activity and
                // added to the same container, then loaded.
                IronSourceBannerLayout ironSourceBannerLayout = IronSource.createBanner(VideoMultiActivityStatus.this, ISBannerSize.BANNER);
                adContainer.addView(ironSourceBannerLayout);
                ironSourceBannerLayout.setBannerListener(new BannerListener() {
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
                IronSource.loadBanner(ironSourceBannerLayout);
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdOpened() {
            }
        });
    }

    /**
     * The null check matters because onCreate can finish before the player is built when extras
     * are missing, and onDestroy still calls this method.
     */
    public void releasePlayer() {
        if (player != null) {
            player.stop();
            player.release();
        }
    }

    @Override
    public void onBackPressed() {
        // Non-premium users get both an IronSource interstitial and InterstitialHelper.showAd
        // before leaving.
        if (!SettingsProvider.getInstance(getApplicationContext()).getSettings().isPremium()) {
            IronSource.showInterstitial();
            InterstitialHelper.showAd(getApplicationContext());
        }
        super.onBackPressed();
        // Set after super.onBackPressed so the exit uses the reverse of the enter animation set in
        // onCreate.
        overridePendingTransition(R.anim.activity_left_to_right, R.anim.activity_right_to_left);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_multi);
        overridePendingTransition(R.anim.activity_enter_horizontal, R.anim.activity_exit_horizontal);
        playerView = findViewById(R.id.player_view);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Toolbar navigation goes through onBackPressed so the same ad and animation path runs as
        // for the system back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // An interstitial is requested up front and again after each close, so one can be ready
        // when onBackPressed shows it.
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

        boolean premium = SettingsProvider.getInstance(getApplicationContext()).getSettings().isPremium();
        if (!premium) {
            setupBannerAd();
            InterstitialHelper.showAd(getApplicationContext());
        }
        // Both extras are read before the null checks; a missing list ends the activity before any
        // player is created.
        SelectedStatusList selectedStatusList = (SelectedStatusList) (getIntent().getSerializableExtra(IntentKeys.EXTRA_MEDIA));
        currentIndex = getIntent().getIntExtra(IntentKeys.EXTRA_POSITION, 0);
        if (selectedStatusList == null) {
            finish();
            return;
        }
        mediaList = selectedStatusList.items;
        if (mediaList == null) {
            finish();
            return;
        }


        // The player is created only once mediaList is known to be non-null.
        player = new SimpleExoPlayer.Builder(this).build();
        initPlayer();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.status_menu_media, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        releasePlayer();
        if (adView != null) {
            adView.setAdListener(null);
            FrameLayout adContainer = findViewById(R.id.adContainerView);
            adContainer.removeAllViews();
            adView.destroy();
            adView = null;
        }

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Reading the window index here means share, save and repost target the video the user has
        // moved to, not the one they opened.
        currentIndex = player.getCurrentWindowIndex();
        switch (item.getItemId()) {
            case R.id.action_share:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("video/*");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The FileProvider authority is the package name plus ".provider", and the read
                // grant lets the chosen app open that content URI.
                shareIntent.putExtra(Intent.EXTRA_STREAM, androidx.core.content.FileProvider.getUriForFile(VideoMultiActivityStatus.this, getApplicationContext().getPackageName() + ".provider", new File(mediaList.get(currentIndex).getPath())));
                startActivity(Intent.createChooser(shareIntent, getString(R.string.share)));
                break;
            case R.id.action_download:
                boolean premium = SettingsProvider.getInstance(getApplicationContext()).getSettings().isPremium();
                // saveStatus reports success as a boolean; only a successful save shows the
                // confirmation and, for non-premium users, an interstitial.
                boolean isSaved = StatusFileUtils.saveStatus(VideoMultiActivityStatus.this, mediaList.get(currentIndex).getPath());
                if (isSaved) {
                    Toast.makeText(VideoMultiActivityStatus.this, getString(R.string.save_seccess_ok), Toast.LENGTH_SHORT).show();
                    if (!premium) {
                        InterstitialHelper.showAd(getApplicationContext());
                    }
                } else {
                    Toast.makeText(VideoMultiActivityStatus.this, getString(R.string.save_error), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.action_repost:
                String preferredApp = WhatsAppHelper.getWhatsAppPackage(getApplicationContext());
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("video/*");
                // With a package set, only that app can receive the intent; a null result leaves
                // the chooser open to any app that accepts videos.
                if (preferredApp != null) {
                    intent.setPackage(preferredApp);
                }
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_STREAM, androidx.core.content.FileProvider.getUriForFile(VideoMultiActivityStatus.this, getApplicationContext().getPackageName() + ".provider", new File(mediaList.get(currentIndex).getPath())));
                try {
                    startActivity(Intent.createChooser(intent, "Share image using"));
                } catch (Exception ex) {
                    intent.setPackage(null);
                    startActivity(Intent.createChooser(intent, "Share image using"));
                }
                break;

            default:
                // Items not handled here, such as home navigation, fall to the framework.
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onPause() {
        // Playback is paused but the player is kept; it is released in onDestroy.
        player.setPlayWhenReady(false);
        super.onPause();
    }
}
