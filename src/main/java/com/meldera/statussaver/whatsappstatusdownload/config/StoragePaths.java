package com.meldera.statussaver.whatsappstatusdownload.config;

import android.os.Environment;

/**
 * Fixed when the class loads; the trailing slash lets callers append a file name directly.
 */
public final class StoragePaths {
    /**
     * The folder that saved statuses go to.
     */
    public static final String SAVED_STATUS_DIR = Environment.getExternalStorageDirectory() + "/StatusSaver/";
}
