/*
 * Maps AppSettings to the SharedPreferences file "settings". getSettings builds a fresh object
 * from the stored values, with defaults. save writes back the editable fields, and countLaunch
 * increments a counter. Each getInstance call creates a new provider, so instances share state
 * only through the preferences file.
 */
package com.meldera.statussaver.whatsappstatusdownload.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldera.statussaver.whatsappstatusdownload.model.WhatsAppHelper;

/**
 * Reads and writes the app's {@link AppSettings} in its SharedPreferences.
 */
public class SettingsProvider {
    private static final String DARK_MODE = "dark_mode";
    private static final String AUTO_SAVE = "auto_save";
    private static final String WHATSAPP_TYPE = "whatsapp_type";
    private static final String PREMIUM = "premium";
    private static final String REMIND_LATER = "remind_later";
    private static final String LAUNCH_COUNT = "launch_count";

    private final SharedPreferences preferences;

    private SettingsProvider(Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static SettingsProvider getInstance(Context context) {
        return new SettingsProvider(context);
    }

    public AppSettings getSettings() {
        AppSettings settings = new AppSettings();
        settings.darkMode = preferences.getBoolean(DARK_MODE, false);
        settings.autoSave = preferences.getBoolean(AUTO_SAVE, false);
        // When nothing is stored this defaults to WA; a stored name that matches no constant makes
        // valueOf throw IllegalArgumentException.
        settings.whatsAppType = WhatsAppHelper.valueOf(preferences.getString(WHATSAPP_TYPE, WhatsAppHelper.WA.name()));
        settings.premium = preferences.getBoolean(PREMIUM, false);
        // Null stands for a key that was never written, which is distinct from a stored false.
        settings.remindLater = preferences.contains(REMIND_LATER) ? preferences.getBoolean(REMIND_LATER, false) : null;
        settings.launchCount = preferences.getInt(LAUNCH_COUNT, 0);
        return settings;
    }

    /**
     * Premium and launchCount are not written here, and a null remindLater leaves any stored value
     * in place.
     */
    public void save(AppSettings settings) {
        SharedPreferences.Editor editor = preferences.edit()
                .putBoolean(DARK_MODE, settings.darkMode)
                .putBoolean(AUTO_SAVE, settings.autoSave)
                .putString(WHATSAPP_TYPE, settings.whatsAppType.name());
        if (settings.remindLater != null) {
            editor.putBoolean(REMIND_LATER, settings.remindLater);
        }
        // apply writes to disk asynchronously, but a getSettings call right after it already sees
        // the new values in memory.
        editor.apply();
    }

    /**
     * Counts one more start of the app.
     */
    public void countLaunch() {
        preferences.edit().putInt(LAUNCH_COUNT, preferences.getInt(LAUNCH_COUNT, 0) + 1).apply();
    }
}
