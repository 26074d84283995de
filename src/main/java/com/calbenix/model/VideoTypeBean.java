/*
 * Describes one subject node; childSubjectList holds further VideoTypeBean nodes, so a tree of any
 * depth fits.
 */
package com.calbenix.model;

import java.io.Serializable;
import java.util.List;

public class VideoTypeBean implements Serializable {


    public int id;
    public String subjectName;
    public int subjectState;
    public String createTime;
    public int parentId;
    public int status;
    public int subjectId;
    public int level;
    public String updateTime;
    public String functionType;
    public int sort;
    /**
     * Not initialized, so a leaf may hold null rather than an empty list, and a recursive walk
     * needs a null check.
     */
    public List<VideoTypeBean> childSubjectList;

}
