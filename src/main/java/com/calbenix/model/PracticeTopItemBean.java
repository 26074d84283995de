package com.calbenix.model;

import java.io.Serializable;

/**
 * An entry of the practice page's top menu: id, icon resource and title.
 */
public class PracticeTopItemBean implements Serializable {
    public int id;
    public int srcResId;
    public String name;

    public PracticeTopItemBean(int id, int srcResId, String name) {
        this.id = id;
        this.srcResId = srcResId;
        this.name = name;
    }
}
