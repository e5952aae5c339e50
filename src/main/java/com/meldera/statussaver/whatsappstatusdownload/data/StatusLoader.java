/*
 * Builds lists of status files for display. load reads one folder's image and video files, newest
 * first by last-modified time. The public methods choose the folder: live statuses come from
 * external storage plus the path of the app chosen in the settings, filtered by kind. Saved
 * statuses come from a fixed directory and are not filtered.
 */
package com.meldera.statussaver.whatsappstatusdownload.data;

import android.content.Context;
import android.os.Environment;

import com.meldera.statussaver.whatsappstatusdownload.config.StoragePaths;
import com.meldera.statussaver.whatsappstatusdownload.model.StatusItem;
import com.meldera.statussaver.whatsappstatusdownload.settings.SettingsProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the statuses in a folder, newest first.
 */
public class StatusLoader {

    /**
     * @param type "I" for the images, "V" for the videos of the chosen WhatsApp app
     */
    public static List<StatusItem> loadStatuses(Context context, String type) {
        String folder = Environment.getExternalStorageDirectory()
                + SettingsProvider.getInstance(context).getSettings().getWhatsAppType().getStatusPath();
        List<StatusItem> statuses = new ArrayList<>();
        for (StatusItem item : load(folder)) {
            // An item is kept when its video flag matches the request, so "V" keeps videos and any
            // other string, such as "I", keeps images.
            if (item.isVideo() == type.equals("V")) {
                statuses.add(item);
            }
        }
        return statuses;
    }

    /**
     * @return the saved statuses
     */
    public static List<StatusItem> loadStatuses(Context context) {
        return load(StoragePaths.SAVED_STATUS_DIR);
    }

    private static List<StatusItem> load(String folder) {
        List<StatusItem> statuses = new ArrayList<>();
        File[] files = new File(folder).listFiles();
        // listFiles gives null when the folder is missing or unreadable, and an empty list is
        // returned then.
        if (files == null) {
            return statuses;
        }
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File file : files) {
            // Lower-casing first lets a name such as "A.JPG" pass the extension check.
            String name = file.getName().toLowerCase();
            if (name.endsWith(".mp4") || name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                statuses.add(new StatusItem(file.getAbsolutePath()));
            }
        }
        return statuses;
    }
}
