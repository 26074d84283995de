package com.calbenix.model;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * All areas in one flat list; areaType tells province, city and district apart.
 */
public class LocationBean implements Serializable {
    public List<EntityBean> entity;

    /**
     * One area; it is an option of the area picker, which shows areaName.
     */
    public static class EntityBean implements Serializable, IPickerViewData {
        public int id;
        public int parentId;
        public int areaType;
        public String areaName;

        public void setId(int id) {
            this.id = id;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        @Override
        public String getPickerViewText() {
            return areaName;
        }
    }
}
