package com.calbenix.model;

import java.io.Serializable;

/**
 * The user's own comment of a course, if any; ratingScore is a number as text.
 */
public class CourseCommentReviewBean implements Serializable {
    public CourseAssessBean courseAssess;

    public static class CourseAssessBean implements Serializable {
        public String content;
        public String ratingScore;
    }
}
