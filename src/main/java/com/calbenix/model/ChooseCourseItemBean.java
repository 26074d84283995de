package com.calbenix.model;

import java.io.Serializable;

/**
 * A menu or tab entry built by the app: id, title, icon resource and checked state.
 */
public class ChooseCourseItemBean implements Serializable {
    public int itemId;
    public String itemName;
    public int picId;
    private boolean checked;

    public String getItemName() {
        return itemName;
    }

    public int getPicId() {
        return picId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
