package com.calbenix.model;

import java.io.Serializable;
import java.util.List;

/**
 * The user's favourite courses; each entry carries the course in courese.
 */
public class CourseCollectionBean implements Serializable {
    public List<CourseListBean.CourseMergeListBean> favouriteCourses;
}
