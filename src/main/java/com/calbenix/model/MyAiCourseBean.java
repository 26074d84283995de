package com.calbenix.model;

import java.io.Serializable;

public class MyAiCourseBean implements Serializable {

    /**
     * An AI course entry, built by the app.
     */
    public static class MyAiLiveListBean implements Serializable {
        public String fkAiCourseId;
        public String aiCourseName;
        public int fkAiUserInfo;
    }
}
