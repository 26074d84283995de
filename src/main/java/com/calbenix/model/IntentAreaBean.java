/*
 * Holds one selectable area. A missing areaType key leaves 0, which reads as province. isChecked
 * starts false.
 */
package com.calbenix.model;

import java.io.Serializable;

public class IntentAreaBean implements Serializable {


    public String areaName;
    public int areaType;//区域类型 0，省；1，市；2，区；null 表示所有
    public String sort;
    public int id;
    public int status;//区域管理的状态 0，开通；1，待开通；2，表示所有；
    public int parentId;

    public boolean isChecked = false;

}
