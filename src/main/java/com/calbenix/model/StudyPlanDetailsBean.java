package com.calbenix.model;

import java.io.Serializable;

/**
 * Reply of starting a study-plan task: the study record created for it.
 */
public class StudyPlanDetailsBean implements Serializable {
    public PlanStudyRecordBean planStudyRecord;

    public static class PlanStudyRecordBean implements Serializable {
        public String id;
    }

    /**
     * One task of a study plan. The taskUniversalN fields carry task-type specific values
     * (teacher, cover, room, record, live id ...); every value is sent as text except
     * lvLiveMode.
     */
    public static class ListBean implements Serializable {
        public String subTaskId;
        public String subTaskName;
        public String subTaskType;
        public String svcName;
        public String svcType;
        public String taskStartTime;
        public String taskEndTime;
        public String planStudyRecordId;
        public String recStatus;
        public String recRemark;
        public String attr1;
        public int lvLiveMode;
        public String taskUniversal1;
        public String taskUniversal2;
        public String taskUniversal3;
        public String taskUniversal4;
        public String taskUniversal5;
        public String taskUniversal6;
        public String taskUniversal8;
        public String taskUniversal9;
    }
}
