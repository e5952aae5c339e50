/*
 * A plain alert dialog with a fixed title, three usage steps and an OK button that dismisses it.
 */
package com.meldera.statussaver.whatsappstatusdownload.rating;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Says how the app is used.
 */
public class HelpDialog extends AlertDialog {

    public HelpDialog(Context context) {
        super(context);
        setTitle("How to use");
        // The steps are hard-coded English strings, not string resources.
        setMessage("1. Open WhatsApp and view the statuses you want.\n"
                + "2. Come back here: they are listed under Images and Videos.\n"
                + "3. Save, share or repost them; saved ones are under Saved.");
        setButton(BUTTON_POSITIVE, "OK", (dialog, which) -> dismiss());
    }
}
