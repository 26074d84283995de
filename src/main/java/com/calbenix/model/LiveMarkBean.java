package com.calbenix.model;

import java.io.Serializable;
import java.util.List;

/**
 * The user's marks on a replay.
 */
public class LiveMarkBean implements Serializable {
    public List<CourseKpointMark> courseKpointMarkList;

    /**
     * One mark; markTime is the position in seconds sent as text, markType the kind of mark.
     */
    public static class CourseKpointMark implements Serializable {
        public int id;
        public int markType;
        public String markTime;
        public String markNotes;
        public String markScreenshot;
    }
}
