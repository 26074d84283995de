package com.calbenix.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A list of courses. The capitalised key is the server's.
 */
public class CourseListBean implements Serializable {
    public ArrayList<CourseMergeListBean> CourseMergeList;

    /**
     * One course or package of a list. sellType "PACKAGE" marks a package. A favourite entry
     * carries the course itself in courese, whose values the app copies up.
     */
    public static class CourseMergeListBean implements Serializable {
        public int id;
        public int courseId;
        public String name;
        public String logo;
        public String currentprice;
        public String sellType;
        public String tagsone;
        public String tagstwo;
        public String tagsthree;
        public int courseSet;
        public int upgType;
        public int ifPlanService;
        public int freeMinite;
        public int buycount;
        public int pageBuycount;
        public boolean isok;
        public List<TeacherDetailsBean.TeacherBean> teacherList;
        public List<TeacherDetailsBean.TeacherBean> newTeacherList;
        public CourseMergeListBean courese;
    }
}
