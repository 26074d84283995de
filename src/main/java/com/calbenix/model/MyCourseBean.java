/*
 * Carries the user's owned courses as a list of plain serializable rows; each row pairs a course's
 * identity with its study progress, deadlines and teachers.
 */
package com.calbenix.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's courses.
 */
public class MyCourseBean implements Serializable {
    public ArrayList<MyLiveListBean> myLiveList;

    /**
     * One owned course with its study progress; the study counts are numbers sent as text.
     */
    public static class MyLiveListBean implements Serializable {
        public int id;
        public String name;
        public int lessionnum;
        public String fkEduCourseClassId;
        public String fkPlanService;
        public String deadlineTime;
        public String learningDeadline;
        public String studyCount;
        public String studyTotal;
        public String todayStudy;
        public String todayFinishStudy;
        public String totalPlanStudy;
        /**
         * Typed as Object, so its JSON shape is not fixed here and readers must check its runtime
         * type before using it.
         */
        public Object courseLiveNowNew;
        public List<TeacherDetailsBean.TeacherBean> teacherList;
        public List<TeacherDetailsBean.TeacherBean> newTeacherList;
    }
}
