package com.meldera.statussaver.whatsappstatusdownload.utils;

/**
 * A screen part that handles the back press before its activity does.
 */
public interface BackPressHandler {
    /**
     * @return true when the back press was handled
     */
    boolean onBackPressed();
}
