package com.calbenix.model;

import java.io.Serializable;
import java.util.List;

/**
 * Comments of a course.
 */
public class CourseCommentBean implements Serializable {
    public List<CourseAssessListBean> courseAssessList;

    /**
     * One comment; ratingScore is out of 10, createTime "yyyy-MM-dd HH:mm:ss".
     */
    public static class CourseAssessListBean implements Serializable {
        public String nickname;
        public String avatar;
        public String content;
        public String courseName;
        public String courseLiveName;
        public String packageName;
        public String createTime;
        public int ratingScore;
    }

    public static class PlanEvaluationBean implements Serializable {

        /**
         * One evaluation of a study plan; evalLevel is out of 10.
         */
        public static class CourseRecordsListBean implements Serializable {
            public String nickName;
            public String avatar;
            public String courseTaskName;
            public String evalContent;
            public String evalTime;
            public int evalLevel;
        }
    }
}
