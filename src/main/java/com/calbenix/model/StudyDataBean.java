package com.calbenix.model;

import java.io.Serializable;

/**
 * One entry of the study calendar; beginTime is "yyyy-MM-dd HH:mm:ss".
 */
public class StudyDataBean implements Serializable {
    public String name;
    public String remark;
    public String beginTime;
    public String teacherName;
    public String teacherPicPath;
}
