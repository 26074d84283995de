package com.calbenix.model;

import java.io.Serializable;
import java.util.List;

/**
 * Homework of a course by chapter and section.
 */
public class CourseHomeworkListBean implements Serializable {
    public List<CourseKpointListBean> courseKpointList;

    public static class CourseKpointListBean implements Serializable {
        public List<ChildKpointsBeanX> childKpoints;
    }

    public static class ChildKpointsBeanX implements Serializable {
        public AppCourseHomeWorkVoBean appCourseHomeWorkVo;
    }

    /**
     * The homework of a section; subjectCorrectionStatus 1 means corrected.
     */
    public static class AppCourseHomeWorkVoBean implements Serializable {
        public int subjectCorrectionStatus;
    }
}
