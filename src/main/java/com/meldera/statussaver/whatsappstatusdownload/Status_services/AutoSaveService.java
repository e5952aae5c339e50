/*
 * Runs as a foreground service that watches the status folder of the configured app type and
 * copies new files into the saved-status directory. start either launches the service when no
 * binder exists, or, if one does, re-points the watcher at the folder for the current settings.
 * onStartCommand creates the notification channel, goes foreground, creates the static binder and
 * begins watching. The static binder is the shared link from the static helpers to the running
 * instance's observer, and onDestroy clears it along with isRunning. FileChangeObserver reacts to
 * create, moved-to and attribute events and saves each file not already present in the saved
 * folder.
 */
package com.meldera.statussaver.whatsappstatusdownload.Status_services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.FileObserver;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.meldera.statussaver.whatsappstatusdownload.R;
import com.meldera.statussaver.whatsappstatusdownload.Status_activitys.SettingActivityStatus;
import com.meldera.statussaver.whatsappstatusdownload.settings.SettingsProvider;
import com.meldera.statussaver.whatsappstatusdownload.config.StoragePaths;
import com.meldera.statussaver.whatsappstatusdownload.utils.StatusFileUtils;

import java.io.File;

public class AutoSaveService extends Service {
    /**
     * Non-null from onStartCommand until onDestroy; start uses it as the running check and
     * startWatching reaches the instance's observer through it.
     */
    private static LocalBinder binder;
    /**
     * FileChangeObserver for observing the status folder
     */
    private FileChangeObserver observer;

    /**
     * Set true in onStartCommand and false in onDestroy.
     */
    public static boolean isRunning;

    public class LocalBinder extends Binder {
        public AutoSaveService getService() {
            return AutoSaveService.this;
        }
    }

    /**
     * Tapping the notification opens SettingActivityStatus in a new task; the channel id must
     * match the one registered in createNotificationChannel.
     */
    private Notification buildNotification(Context context) {
        Intent notificationIntent = new Intent(this, SettingActivityStatus.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                notificationIntent, 0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, context.getString(R.string.auto_save_channel_id));
        builder.setContentIntent(pendingIntent);
        builder.setWhen(System.currentTimeMillis());
        builder.setSmallIcon(R.drawable.ic_file_download_black_24dp);
        builder.setColor(androidx.core.content.ContextCompat.getColor(this, R.color.colorAccent));
        builder.setContentTitle(context.getString(R.string.auto_save));
        builder.setContentText(context.getString(R.string.auto_save_desc));
        builder.setOngoing(true);
        builder.setPriority(NotificationCompat.PRIORITY_MIN);
        builder.setCategory(NotificationCompat.CATEGORY_SERVICE);
        return builder.build();
    }

    private void createNotificationChannel() {
        // Channels exist only from API 26; older versions ignore the channel id passed to the
        // builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel serviceChannel = new NotificationChannel(
                    getString(R.string.auto_save_channel_id),
                    getString(R.string.auto_save),
                    NotificationManager.IMPORTANCE_MIN
            );
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(serviceChannel);
            }
        }

    }

    /**
     * With no binder the service is started in the foreground, which obliges it to call
     * startForeground, done in onStartCommand; otherwise only the watched folder is refreshed, for
     * example after the app type setting changes.
     */
    public static void start(Context context) {
        if (binder == null) {
            Intent intent = new Intent(context, AutoSaveService.class);
            androidx.core.content.ContextCompat.startForegroundService(context, intent);
        } else {
            startWatching(context);
        }
    }

    /**
     * The folder is the external storage root plus the status path of the selected type; the old
     * observer is stopped before replacement so only one watches at a time.
     */
    private static void startWatching(Context context) {
        String folder = Environment.getExternalStorageDirectory().toString() + SettingsProvider.getInstance(context.getApplicationContext()).getSettings().getWhatsAppType().getStatusPath();

        if (binder.getService().observer != null) {
            binder.getService().observer.stopWatching();
        }
        binder.getService().observer = new FileChangeObserver(context, folder, FileObserver.ALL_EVENTS);
        binder.getService().observer.startWatching();
    }

    @Override
    public IBinder onBind(Intent intent) {
        stopForeground(true);
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public void onDestroy() {
        if (binder != null && binder.getService().observer != null) {
            binder.getService().observer.stopWatching();
            observer.stopWatching();
            observer = null;
        }
        binder = null;
        isRunning = false;
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public void onRebind(Intent intent) {
        stopForeground(true);
        super.onRebind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        createNotificationChannel();
        // The channel is created just before, so on API 26 and later the notification has a
        // channel to post to.
        startForeground(35465, buildNotification(this));
        isRunning = true;
        binder = new LocalBinder();
        startWatching(this);
        // If the system kills the service it restarts it and redelivers the intent, so the binder
        // and observer are rebuilt here.
        return START_REDELIVER_INTENT;
    }


    /**
     * File Observer for observing the status folder
     */
    public static class FileChangeObserver extends FileObserver {
        private String path;
        private Context context;


        public FileChangeObserver(Context context, String path, int mask) {
            super(path, mask);
            this.path = path;
            this.context = context;
        }

        @Override
        public void onEvent(int event, String file) {
            // Masking with ALL_EVENTS keeps only event bits, so the comparisons below match on the
            // event type alone.
            int action = event & FileObserver.ALL_EVENTS;
            // save a new or changed status file unless it has already been saved
            if ((file != null) &&
                    (action == FileObserver.ATTRIB || action == FileObserver.MOVED_TO || action == FileObserver.CREATE)) {
                // path and file are joined with no separator, so the status path must end with
                // one.
                File statusFile = new File(path + file);
                // A file that has vanished, or whose name already exists in the saved directory,
                // is skipped, so repeated events for one file save it once once the first copy
                // exists.
                if (statusFile.exists() && !new File(StoragePaths.SAVED_STATUS_DIR + file).exists()) {
                    StatusFileUtils.saveStatus(context, path + file);
                }
            }


        }
    }
}
