package com.meldera.statussaver.whatsappstatusdownload.model;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.meldera.statussaver.whatsappstatusdownload.settings.SettingsProvider;

import java.io.File;

/**
 * The two apps whose statuses are read, and where each keeps them below external storage.
 */
public enum WhatsAppHelper {
    WA("com.whatsapp", "WhatsApp"),
    WB("com.whatsapp.w4b", "WhatsApp Business");

    private final String packageName;
    private final String legacyPath;
    private final String mediaPath;
    private String statusPath;

    WhatsAppHelper(String packageName, String folder) {
        this.packageName = packageName;
        this.legacyPath = "/" + folder + "/Media/.Statuses/";
        this.mediaPath = "/Android/media/" + packageName + legacyPath;
        this.statusPath = legacyPath;
    }

    public String getStatusPath() {
        return statusPath;
    }

    /**
     * Settles where the status folder stands on this device: the older place, else the newer one.
     */
    public void prepare() {
        String root = Environment.getExternalStorageDirectory().toString();
        statusPath = new File(root + legacyPath).exists() ? legacyPath : mediaPath;
    }

    /**
     * @return the package of the app chosen in the settings when it is installed, else null
     */
    public static String getWhatsAppPackage(Context context) {
        String packageName = SettingsProvider.getInstance(context).getSettings().getWhatsAppType().packageName;
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return packageName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
