/*
 * Holds the details of one clock-in subtask as plain public fields, with its completion records
 * kept as a list of ClockDetailCouseBean.ClockTaskCompleteDetailBean items.
 */
package com.calbenix.model;

import java.io.Serializable;
import java.util.List;

public class TaskDetailBean implements Serializable {
    /**
     * Holds a single SubTaskDetailBean object rather than a collection, and stays null until
     * assigned.
     */
    public SubTaskDetailBean clockSubTaskList;

    public static class SubTaskDetailBean implements Serializable {
        public String completeStatus;
        /**
         * Kept as an int, so it reads 0 when never set, while the String fields read null.
         */
        public int completedNumToday;
        public String id;
        public String subtaskName;
        public String taskEndTime;
        public String taskStartTime;
        public String unClockStatus;
        /**
         * Reuses the nested bean type from ClockDetailCouseBean, so a change there changes the
         * shape of each element here.
         */
        public List<ClockDetailCouseBean.ClockTaskCompleteDetailBean> clockTaskCompleteDetailList;
        public String fkClockCourseId;
        public String fkClockTaskListId;
        public String subtaskAddtime;
        public String subtaskClockEndDetailTime;
        public String subtaskClockEndTime;
        public String subtaskClockStartDetailTime;
        public String subtaskClockStartTime;
        public String subtaskDesc;
        public String subtaskImageText;
        public String subtaskImageTheme;
        public String subtaskModifier;
        public String subtaskModifierMobile;
        public String subtaskSort;
        public String subtaskType;
        public String subtaskUpdatetime;
        public String subtaskUserId;
        public String subtaskUserMobile;
        public String subtaskUserName;
        public String taskType;
    }


}
