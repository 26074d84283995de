package com.calbenix.model;

import java.io.Serializable;
import java.util.List;

/**
 * A teacher's comments: one page of comments plus the counts by rating.
 */
public class CommentDetailsBean implements Serializable {
    public PageBean page;
    public List<CourseCommentBean.CourseAssessListBean> courseAssessList;
    public QueryCourseAssessBean queryCourseAssess;

    public static class QueryCourseAssessBean implements Serializable {
        public float avgScore;
        public int goodCount;
        public int middleCount;
        public int badCount;
    }
}
