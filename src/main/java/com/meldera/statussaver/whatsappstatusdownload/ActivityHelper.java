/*
 * Gives a screen's window the app's accent colour as its status bar colour, through one static
 * call.
 */
package com.meldera.statussaver.whatsappstatusdownload;

import android.app.Activity;

import androidx.core.content.ContextCompat;

public final class ActivityHelper {
    /**
     * The window set-up that every screen shares.
     */
    public static void setup(Activity activity) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.colorAccent));
    }
}
