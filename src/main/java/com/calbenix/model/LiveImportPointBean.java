package com.calbenix.model;

import java.io.Serializable;
import java.util.List;

/**
 * Key points of a replay.
 */
public class LiveImportPointBean implements Serializable {
    public List<CourseKpointMark> courseKpointImportantList;

    /**
     * A key point at importantHour:importantMin:importantSecond.
     */
    public static class CourseKpointMark implements Serializable {
        public int importantHour;
        public int importantMin;
        public int importantSecond;
        public String importantDesc;
    }
}
