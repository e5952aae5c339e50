/*
 * Shows a rating prompt with a star bar and three buttons, and records whether the user should be
 * reminded later. onCreate loads the shared settings object and wires each view to a handler. Any
 * star count of one or more enables the rate button. Five stars opens the app's store page; fewer
 * opens FeedbackDialog. Every button saves the settings through SettingsProvider and then closes
 * the dialog.
 */
package com.meldera.statussaver.whatsappstatusdownload.rating;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RatingBar;
import android.widget.TextView;

import com.meldera.statussaver.whatsappstatusdownload.R;
import com.meldera.statussaver.whatsappstatusdownload.settings.AppSettings;
import com.meldera.statussaver.whatsappstatusdownload.settings.SettingsProvider;

import java.util.Objects;

public class RatingDialog extends Dialog {

    private TextView rateButton, laterButton, dismissButton;
    private AppSettings ratingPrefs;
    private RatingBar ratingBar;
    /**
     * Kept for starting the store intent and for reaching the application context that
     * SettingsProvider is keyed on.
     */
    private Context context;

    public RatingDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void updateRateButton(RatingBar ratingBar, float rating, boolean fromUser) {
        // Reads the bar itself rather than the rating argument; for example 0 or 0.5 stars
        // disables the button and 1.0 enables it.
        if (ratingBar.getRating() >= 1) rateButton.setEnabled(true);
        else rateButton.setEnabled(false);
    }

    public void onRateClick(View view) {
        // Only a full rating sends the user to the store page
        if (ratingBar.getRating() >= 5) {
            final String appPackageName = context.getPackageName();
            context.startActivity(
                    new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));


        } else
            new FeedbackDialog(getContext()).show();

        // Rating in either branch clears the reminder, so the prompt is treated as answered.
        ratingPrefs.setRemindLater(false);
        SettingsProvider.getInstance(context.getApplicationContext()).save(ratingPrefs);
        dismiss();
    }

    public void onLaterClick(View view) {
        // The only handler that sets the reminder; otherwise it matches onDismissClick.
        ratingPrefs.setRemindLater(true);
        SettingsProvider.getInstance(context.getApplicationContext()).save(ratingPrefs);
        dismiss();
    }

    public void onDismissClick(View view) {
        ratingPrefs.setRemindLater(false);
        SettingsProvider.getInstance(context.getApplicationContext()).save(ratingPrefs);
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rating);
        Objects.requireNonNull(getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Loaded here, so the click handlers depend on onCreate having run before any click.
        ratingPrefs = SettingsProvider.getInstance(context.getApplicationContext()).getSettings();
        rateButton = findViewById(R.id.rate);
        laterButton = findViewById(R.id.later);
        dismissButton = findViewById(R.id.dismiss);
        ratingBar = findViewById(R.id.ratingBar);
        ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> updateRateButton(ratingBar, rating, fromUser));
        rateButton.setOnClickListener(view -> onRateClick(view));
        laterButton.setOnClickListener(view -> onLaterClick(view));
        dismissButton.setOnClickListener(view -> onDismissClick(view));

    }
}
