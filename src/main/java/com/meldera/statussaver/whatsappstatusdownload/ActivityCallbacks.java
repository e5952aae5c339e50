package com.meldera.statussaver.whatsappstatusdownload;

/**
 * What {@link InAppUpdateManager} hands back to its activity.
 */
public interface ActivityCallbacks {
    void onRetryRequested();

    void onInstallRequested();
}
