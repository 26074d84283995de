package com.calbenix.model;

import java.io.Serializable;

/**
 * A check-in task of a course. Every value is sent as text except teacherId.
 */
public class ClockDetailCouseBean implements Serializable {
    public ClockTaskCompleteDetailBean clockTaskCompleteDetail;

    /**
     * The user's progress on the task; completeRemarks and content3 are numbers as text.
     */
    public static class ClockTaskCompleteDetailBean implements Serializable {
        public String id;
        public String completeRemarks;
        public String content3;
    }

    /**
     * One sub-task (a video, live or replay).
     */
    public static class ClockTaskListBean implements Serializable {
        public String id;
        public String fkClockCourseId;
        public String fkClockSubtaskListId;
        public String subtaskName;
        public String taskType;
        public String liveMode;
        public String ccLiveId;
        public String recordId;
        public String videoUrl;
        public int teacherId;
    }
}
