/*
 * Drives Play's immediate in-app update for one activity. Building it asks Play Core for update
 * info and, when an update is available and the immediate type is allowed, starts the full-screen
 * flow under REQUEST_CODE. resumeUpdate restarts a flow that Play reports as still in progress.
 * onUpdateCanceled passes a cancel on to the attached callbacks.
 */
package com.meldera.statussaver.whatsappstatusdownload;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Asks the app store through Play's in-app update API whether an update is available, and runs its flow.
 */
public class InAppUpdateManager {
    /**
     * The activity's result handler compares against this code to recognise the update flow's
     * result.
     */
    public static final int REQUEST_CODE = 1530;

    private final Activity activity;
    private final AppUpdateManager appUpdateManager;
    private ActivityCallbacks callbacks;

    public InAppUpdateManager(Activity activity) {
        this.activity = activity;
        appUpdateManager = AppUpdateManagerFactory.create(activity);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(info -> {
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                startUpdate(info);
            }
        });
    }

    public void attach(ActivityCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * Resumes an update flow that is under way.
     */
    public void resumeUpdate() {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(info -> {
            if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                startUpdate(info);
            }
        });
    }

    public void onUpdateCanceled() {
        // Nothing happens when attach was never called, because callbacks is still null.
        if (callbacks != null) {
            callbacks.onRetryRequested();
        }
    }

    private void startUpdate(AppUpdateInfo info) {
        // A failed launch only logs the stack trace, and no callback is told about it.
        try {
            appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, REQUEST_CODE);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }
}
