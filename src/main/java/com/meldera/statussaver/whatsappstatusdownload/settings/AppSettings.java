package com.meldera.statussaver.whatsappstatusdownload.settings;

import com.meldera.statussaver.whatsappstatusdownload.model.WhatsAppHelper;

/**
 * The app's settings, as read by {@link SettingsProvider}.
 */
public class AppSettings {
    boolean darkMode;
    boolean autoSave;
    /**
     * Starts as WA until a setting replaces it.
     */
    WhatsAppHelper whatsAppType = WhatsAppHelper.WA;
    boolean premium;
    /**
     * Boxed so that null can mean no answer has been stored yet.
     */
    Boolean remindLater;
    int launchCount;

    public boolean isDarkMode() {
        return darkMode;
    }

    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
    }

    public boolean isAutoSaveEnabled() {
        return autoSave;
    }

    public void setAutoSave(boolean autoSave) {
        this.autoSave = autoSave;
    }

    public WhatsAppHelper getWhatsAppType() {
        return whatsAppType;
    }

    public void setWhatsAppType(WhatsAppHelper whatsAppType) {
        this.whatsAppType = whatsAppType;
    }

    /**
     * Whether the ads were bought off; only a purchase records it, nothing in the app sets it.
     */
    public boolean isPremium() {
        return premium;
    }

    /**
     * The answer the rating dialog stored: true to ask again later, null until it stores one.
     */
    public Boolean getRemindLater() {
        return remindLater;
    }

    /**
     * Accepts only a primitive, so once set it can never go back to null.
     */
    public void setRemindLater(boolean remindLater) {
        this.remindLater = remindLater;
    }

    public int getLaunchCount() {
        return launchCount;
    }
}
