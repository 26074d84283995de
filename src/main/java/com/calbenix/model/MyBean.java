package com.calbenix.model;

import java.io.Serializable;

public class MyBean implements Serializable {

    /**
     * Study progress of one study plan; the counts are numbers sent as text.
     */
    public static class MyBean1 implements Serializable {
        public String deadlineTime;
        public String studyTotal;
        public String todayStudy;
        public String todayFinishStudy;
        public String totalPlanStudy;
    }
}
