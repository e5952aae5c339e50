/*
 * Lets the user choose a light or dark theme and toggle auto-save, and persists each change
 * immediately through the shared AppSettings from SettingsProvider. A theme change sets
 * AppCompat's default night mode, saves, and restarts this activity with a REFRESH extra and no
 * transition, so that onCreate applies the new theme. The static savedDarkMode keeps the theme
 * seen on the first, non-refresh entry. On back, a difference from the current setting relaunches
 * MainActivityStatus and clears the task; otherwise ads are requested and the screen closes
 * normally. The auto-save switch starts or stops AutoSaveService.
 */
package com.meldera.statussaver.whatsappstatusdownload.Status_activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;

import com.meldera.statussaver.whatsappstatusdownload.ActivityHelper;
import com.meldera.statussaver.whatsappstatusdownload.AdManager;
import com.meldera.statussaver.whatsappstatusdownload.R;
import com.meldera.statussaver.whatsappstatusdownload.Status_services.AutoSaveService;
import com.meldera.statussaver.whatsappstatusdownload.settings.AppSettings;
import com.meldera.statussaver.whatsappstatusdownload.settings.SettingsProvider;
import com.meldera.statussaver.whatsappstatusdownload.utils.InterstitialHelper;

public class SettingActivityStatus extends AppCompatActivity {
    private AppSettings settings;
    private Switch autoSaveSwitch;
    private Switch darkModeSwitch;
    private View autoSaveRow;
    private View darkModeRow;
    CardView lightThemeCard;
    CardView darkThemeCard;
    /**
     * Static so that it survives the finish-and-restart cycle. It is written only when the Intent
     * lacks REFRESH, so it holds the theme that was active before any change made on this screen.
     */
    private static boolean savedDarkMode;
    ImageView lightThemeCheck;
    ImageView darkThemeCheck;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be chosen before setContentView inflates the layout, so the settings
        // are read first.
        settings = SettingsProvider.getInstance(getApplicationContext()).getSettings();

        if (settings.isDarkMode()) {
            setTheme(R.style.DarkTheme);
        }
        else {
            setTheme(R.style.LightTheme);
        }

        setContentView(R.layout.activity_setting_status);
        ActivityHelper.setup(this);

        lightThemeCard = findViewById(R.id.cardView1);
        darkThemeCard = findViewById(R.id.cardView);

        lightThemeCheck = findViewById(R.id.theme_light_check);
        darkThemeCheck = findViewById(R.id.theme_dark_check);


        darkModeRow = findViewById(R.id.dark_mode);
        darkModeSwitch = findViewById(R.id.dark_mode_switch);

        autoSaveRow = findViewById(R.id.auto_save);
        autoSaveSwitch = findViewById(R.id.auto_save_switch);

        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {

                onBackPressed();
            }
        });

        // Remember the theme on first entry so a change can be detected on back
        if (!getIntent().getBooleanExtra("REFRESH", false)) {
            savedDarkMode = settings.isDarkMode();
        }

        // Only the dark case adjusts the check marks; in light mode both marks keep the visibility
        // given by the layout.
        if (settings.isDarkMode()) {
            darkThemeCheck.setVisibility(View.VISIBLE);
            lightThemeCheck.setVisibility(View.GONE);
        }
        // The switches are checked here before their listeners are registered below, so restoring
        // the saved state does not trigger a save or a restart.
        if (settings.isDarkMode()) {
            darkModeSwitch.setChecked(true);
        }
        if (settings.isAutoSaveEnabled()) {
            autoSaveSwitch.setChecked(true);
        }

        // The card click shows its check mark, and enableLightMode then saves and restarts the
        // activity, which rebuilds the marks from the settings.
        lightThemeCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lightThemeCheck.setVisibility(View.VISIBLE);

                enableLightMode();
            }
        });

        darkThemeCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                darkThemeCheck.setVisibility(View.VISIBLE);

                enableDarkMode();
            }
        });



        // Tapping the row flips the switch, which fires the switch's own listener, so the row and
        // the switch share a single save path.
        autoSaveRow.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {

                autoSaveSwitch.setChecked(!autoSaveSwitch.isChecked());
            }
        });

        darkModeRow.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {

                darkModeSwitch.setChecked(!darkModeSwitch.isChecked());
            }
        });

        // Each toggle saves immediately; enabling calls AutoSaveService.start, and disabling stops
        // the service with an explicit Intent.
        autoSaveSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                if (isChecked) {
                    settings.setAutoSave(true);
                    AutoSaveService.start(SettingActivityStatus.this);
                }
                else {
                    settings.setAutoSave(false);
                    stopService(new Intent(SettingActivityStatus.this, AutoSaveService.class));
                }

                SettingsProvider.getInstance(getApplicationContext()).save(settings);
            }
        });

        // Any change here restarts the activity. overridePendingTransition(0, 0) removes the
        // animation so the restart looks like an in-place theme swap.
        darkModeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    settings.setDarkMode(true);
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                }
                else {
                    settings.setDarkMode(false);
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                }

                SettingsProvider.getInstance(getApplicationContext()).save(settings);

                Intent refresh = new Intent(SettingActivityStatus.this, SettingActivityStatus.this.getClass());
                refresh.putExtra("REFRESH", true);
                finish();
                startActivity(refresh);
                overridePendingTransition(0, 0);
            }
        });
    }
    /**
     * Unlike the switch, this runs even when light mode is already active, so a tap on the light
     * card always saves and restarts. enableDarkMode does the same for dark mode.
     */
    public void enableLightMode()
    {

        settings.setDarkMode(false);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        SettingsProvider.getInstance(getApplicationContext()).save(settings);

        Intent refresh = new Intent(this, getClass());
        refresh.putExtra("REFRESH", true);
        this.finish();
        this.startActivity(refresh);
        this.overridePendingTransition(0, 0);
    }
    public void enableDarkMode()
    {

        settings.setDarkMode(true);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);

        SettingsProvider.getInstance(getApplicationContext()).save(settings);

        Intent refresh = new Intent(this, getClass());
        refresh.putExtra("REFRESH", true);
        this.finish();
        this.startActivity(refresh);
        this.overridePendingTransition(0, 0);
    }

    /**
     * If the theme differs from savedDarkMode, MainActivityStatus is relaunched and finishAffinity
     * closes the activities of this task so the app is rebuilt with the new theme. If it is
     * unchanged, both AdManager and InterstitialHelper are asked to show an ad before the normal
     * back handling.
     */
    @Override
    public void onBackPressed() {

        if (savedDarkMode != settings.isDarkMode()) {
            startActivity(new Intent(this, MainActivityStatus.class));
            overridePendingTransition(0, 0);
            finishAffinity();
        } else {
            AdManager.getInstance().show(this, new AdManager.AdCallback() {
                @Override
                public void onComplete() {
                }
            });
            InterstitialHelper.showAd(getApplicationContext());
            super.onBackPressed();
        }
    }
}
