/*
 * A confirmation dialog for leaving the app. The factory stores the listener and the interstitial
 * in fields. Pressing Exit shows the ad and then calls the listener, while Stay just closes the
 * dialog.
 */
package com.meldera.statussaver.whatsappstatusdownload.rating;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Asks whether to leave the app; leaving shows the interstitial.
 */
public class ExitDialog extends DialogFragment {
    private OnExitDialogDismissListener listener;
    private InterstitialAd interstitial;

    public static ExitDialog newInstance(OnExitDialogDismissListener listener, InterstitialAd interstitial) {
        ExitDialog dialog = new ExitDialog();
        dialog.listener = listener;
        dialog.interstitial = interstitial;
        return dialog;
    }

    public String getDialogTag() {
        return "ExitDialog";
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage("Do you want to leave the app?")
                .setPositiveButton("Exit", (dialog, which) -> {
                    // Both fields must be non-null here, so build the dialog through newInstance;
                    // the ad is shown before the listener runs.
                    interstitial.show();
                    listener.onDismiss();
                })
                .setNegativeButton("Stay", null)
                .create();
    }

    public interface OnExitDialogDismissListener {
        void onDismiss();
    }
}
