package com.meldera.statussaver.whatsappstatusdownload;

/**
 * The extras that one screen hands to the next.
 */
public final class IntentKeys {
    public static final String EXTRA_MEDIA = "EXTRA_MEDIA";
    public static final String EXTRA_POSITION = "EXTRA_POSITION";
    public static final String EXTRA_SINGLE_MODE = "EXTRA_SINGLE_MODE";
}
