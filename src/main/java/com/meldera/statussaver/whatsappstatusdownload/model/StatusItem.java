/*
 * Models one status file by its path, treating it as a video when the path ends in ".mp4" in any
 * letter case. Each item carries its own selection flag, and a static count is shared by every
 * item. setSelected keeps that count in step. unselectAll clears the flags directly and then
 * zeroes the count.
 */
package com.meldera.statussaver.whatsappstatusdownload.model;

import java.io.Serializable;
import java.util.List;

/**
 * A status file, image or video, and whether it is selected in a list.
 */
public class StatusItem implements Serializable {
    public static int selectedCount;

    private final String path;
    private boolean selected;

    public StatusItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isVideo() {
        return path.toLowerCase().endsWith(".mp4");
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        // The count moves only when the flag actually flips, so selecting an item that is already
        // selected leaves it unchanged. For example, two selectAll calls over three items give 3,
        // not 6.
        if (this.selected != selected) {
            selectedCount += selected ? 1 : -1;
        }
        this.selected = selected;
    }

    public static void selectAll(List<Object> items) {
        for (Object item : items) {
            if (item instanceof StatusItem) {
                ((StatusItem) item).setSelected(true);
            }
        }
    }

    public static void unselectAll(List<Object> items) {
        for (Object item : items.toArray()) {
            if (item instanceof StatusItem) {
                ((StatusItem) item).selected = false;
            }
        }
        selectedCount = 0;
    }
}
