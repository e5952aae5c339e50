/*
 * Copies, deletes and shares status files by path. saveStatus streams one file into the
 * saved-status folder under its own name, and saveStatuses runs it over a list without stopping at
 * a failure. deleteStatuses removes each file and ignores the results. shareStatuses turns the
 * paths into FileProvider content URIs and opens a chooser over one multi-send intent. BASE_URL is
 * a mutable static that the tests' Device helper repoints at a local server.
 */
package com.meldera.statussaver.whatsappstatusdownload.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.meldera.statussaver.whatsappstatusdownload.R;
import com.meldera.statussaver.whatsappstatusdownload.config.StoragePaths;
import com.meldera.statussaver.whatsappstatusdownload.model.StatusItem;
import com.meldera.statussaver.whatsappstatusdownload.model.WhatsAppHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Saves, deletes and shares status files.
 */
public class StatusFileUtils {
    /**
     * Where the update information is fetched from: a setting, pointed elsewhere by a run or a test.
     */
    public static String BASE_URL = "https://meldera.example/statussaver/";

    /**
     * Copies the status into {@link StoragePaths#SAVED_STATUS_DIR}.
     *
     * @return true when the copy was made
     */
    public static boolean saveStatus(Context context, String path) {
        File source = new File(path);
        File folder = new File(StoragePaths.SAVED_STATUS_DIR);
        // When the folder cannot be made, opening the output stream fails and the method returns
        // false.
        folder.mkdirs();
        // An existing file of the same name is overwritten. If that name is a directory, opening
        // the output throws, and the result is false; MainScreenTest relies on this.
        try (InputStream in = new FileInputStream(source);
             OutputStream out = new FileOutputStream(new File(folder, source.getName()))) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at the end of the stream, and each pass copies at most 8192 bytes. A
            // 20000-byte file takes three writes: 8192, 8192 and 3616.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * @return true when every status was copied
     */
    public static boolean saveStatuses(Context context, List<StatusItem> items) {
        boolean saved = true;
        for (StatusItem item : items) {
            // The non-short-circuit &= still copies every later item after a failure. Results
            // true, false, true give false overall.
            saved &= saveStatus(context, item.getPath());
        }
        return saved;
    }

    public static boolean deleteFile(Context context, String path) {
        // File.delete returns false, rather than throwing, when the file is missing or cannot be
        // removed.
        return new File(path).delete();
    }

    public static void deleteStatuses(Context context, List<StatusItem> items) {
        for (StatusItem item : items) {
            deleteFile(context, item.getPath());
        }
    }

    /**
     * Shares the statuses in one intent, addressed to the chosen WhatsApp app when reposting.
     */
    public static void shareStatuses(Context context, List<StatusItem> items, boolean repost) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (StatusItem item : items) {
            // The authority is the app's package name plus ".provider". getUriForFile throws for a
            // path outside the provider's configured roots.
            uris.add(FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(item.getPath())));
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("*/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        String whatsAppPackage = WhatsAppHelper.getWhatsAppPackage(context);
        // The chosen app's package is looked up even when not reposting. Without repost, or when
        // that app is not installed, the chooser offers every app that matches.
        if (repost && whatsAppPackage != null) {
            intent.setPackage(whatsAppPackage);
        }
        // FLAG_ACTIVITY_NEW_TASK lets the start work from a context that is not an activity.
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
