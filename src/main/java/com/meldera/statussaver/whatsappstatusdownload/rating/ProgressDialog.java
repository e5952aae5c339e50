package com.meldera.statussaver.whatsappstatusdownload.rating;

import android.content.Context;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

/**
 * A spinner and a message while work goes on in the background.
 */
public class ProgressDialog extends AlertDialog {

    public ProgressDialog(Context context, int messageRes) {
        super(context);
        setMessage(context.getString(messageRes));
        setView(new ProgressBar(context));
    }
}
