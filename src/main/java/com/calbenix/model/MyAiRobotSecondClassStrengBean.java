package com.calbenix.model;

import java.io.Serializable;

public class MyAiRobotSecondClassStrengBean implements Serializable {

    public static class MyAiRobotItemBean implements Serializable {

        /**
         * One lesson of an AI course: the video room and the study state.
         */
        public static class MyAiRobotChildrenListBean implements Serializable {
            public int fkAiUserInfo;
            public String specializedRoomId;
            public String studyStatus;
        }
    }
}
