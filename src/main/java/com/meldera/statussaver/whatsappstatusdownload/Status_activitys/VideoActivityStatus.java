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
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.b_2;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import c.a.b.b.f0;
import c.a.b.b.g_2;
import c.a.b.b.o0.j;
import c.a.b.b.r0.k;
import c.a.b.b.y;

import com.meldera.statussaver.whatsappstatusdownload.AdManager;
import com.meldera.statussaver.whatsappstatusdownload.BaseActivity;
import com.meldera.statussaver.whatsappstatusdownload.IntentKeys;
import com.meldera.statussaver.whatsappstatusdownload.R;
import com.meldera.statussaver.whatsappstatusdownload.h.SettingsProvider;
import com.meldera.statussaver.whatsappstatusdownload.k.StatusItem;
import com.meldera.statussaver.whatsappstatusdownload.k.WhatsAppHelper;
import com.meldera.statussaver.whatsappstatusdownload.l.InterstitialHelper;
import com.meldera.statussaver.whatsappstatusdownload.l.StatusFileUtils;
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
    private String videoPath;
    private f0 player;
    private PlayerView playerView;
    private boolean deleted;
    private AdView adView;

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
                AdManager.getInstance().loadBanner(VideoActivityStatus.this, container);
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

    private void initPlayer(String str) {
        player.d0(new j(Uri.parse(str), new k(this, "MyExoplayer"), new c.a.b.b.l0.c_2(), null, null));
        playerView.setPlayer(player);
        player.N(true);
        player.J(new y.a_2() {
            // Keeps the screen on only while the video is actually playing
            public void s(boolean z, int i) {
                if (!z || i != 3) {
                    if (z) {
                        VideoActivityStatus.this.getWindow().clearFlags(128);
                    } else {
                        VideoActivityStatus.this.getWindow().clearFlags(128);
                    }
                } else {
                    VideoActivityStatus.this.getWindow().addFlags(128);
                }
            }
        });
    }

    public void releasePlayer() {
        f0 exoPlayer = player;
        if (exoPlayer != null) {
            exoPlayer.h0();
            player.a();
        }
    }

    @Override
    public void onBackPressed() {
        IronSource.showInterstitial();
        InterstitialHelper.recordAction(getApplicationContext());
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
        M(toolbar);
        toolbar.setNavigationOnClickListener((View.OnClickListener) view -> {
            onBackPressed();
        });

        if (!SettingsProvider.getInstance(getApplicationContext()).getSettings().isPremium()) {
            loadBannerAd();
            InterstitialHelper.recordAction(getApplicationContext());
        }

        StatusItem statusItem = (StatusItem) getIntent().getSerializableExtra(IntentKeys.STATUS_LIST);

        if (statusItem == null) {
            finish();
            return;
        }

        videoPath = statusItem.getPath();

        player = c.a.b.b.j.a(new g_2(this), new c.a.b.b.q0.b_2(), new c.a.b.b.e_2());

        initPlayer(statusItem.getPath());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.status_menu_media_saved, menu);
        return true;
    }

    @Override
    public void onDestroy() {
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

                final b_2 dialog = new b_2.a_2(this)
                        .f(StatusItem.selectedCount > 1 ? R.string.delet_status_multi : R.string.delet_status_one)
                        .i(R.string.delete, (_dialog, which) -> {
                            StatusFileUtils.deleteFile(VideoActivityStatus.this, videoPath);
                            deleted = true;
                            Toast.makeText(VideoActivityStatus.this, R.string.status_deleted, Toast.LENGTH_SHORT).show();
                            setResult(RESULT_OK, new Intent());
                            finish();
                        })
                        .g(R.string.dismiss, null).a();

                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface _dialog) {
                        dialog.g(-2).setTextColor(Color.GRAY);
                    }
                });

                dialog.show();

                return true;

            case R.id.action_repost:
                String whatsAppPackage = WhatsAppHelper.getWhatsAppPackage(getApplicationContext());
                share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                if (whatsAppPackage != null) {
                    share.setPackage(whatsAppPackage);
                }
                share.putExtra(Intent.EXTRA_STREAM, Uri.parse(videoPath));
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
                share2.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", new File(videoPath)));
                startActivity(Intent.createChooser(share2, getString(R.string.share)));
                return true;

            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public void onPause() {
        player.N(false);
        super.onPause();
    }

}
