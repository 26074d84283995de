package com.calbenix.model;

import java.io.Serializable;

public class ClassPackageCommentBean implements Serializable {

    /**
     * One comment of a class package. Only passed to the adapter.
     */
    public static class CourseAssessListBean implements Serializable {
    }
}
