package com.meldera.statussaver.whatsappstatusdownload.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The statuses handed on to the next screen.
 */
public class SelectedStatusList implements Serializable {
    public List<StatusItem> items;

    public SelectedStatusList(List<StatusItem> items) {
        this.items = new ArrayList<>(items);
    }
}
