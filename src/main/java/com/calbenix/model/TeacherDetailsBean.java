/*
 * Combines one teacher's profile, held in TeacherBean, with a list of merged course entries reused
 * from CourseListBean.CourseMergeListBean.
 */
package com.calbenix.model;

import java.io.Serializable;
import java.util.List;

public class TeacherDetailsBean implements Serializable {

    public TeacherBean teacher;
    /**
     * The name starts with a capital C, and reflection or any field-name mapping sees it exactly
     * as CourseMergeList.
     */
    public List<CourseListBean.CourseMergeListBean> CourseMergeList;

    public static class TeacherBean implements Serializable {

        public int id;
        public String name;
        public String sex;
        public String tel;
        public String qq;
        public String picPath;
        public String jl;
        public String address;
        public int status;
        public int sort;
        public String createTime;
        public String updateTime;
        public String skfg;
        public String career;
        public String education;
        public String specializedDirection;
        public String card;
        public int isStar;
        public String xgtd;
        public String req;
        public String shxg;
        /**
         * score is a float and isShow a boolean, so they read 0 and false when never set.
         */
        public float score;
        public String msjl;
        public boolean isShow;

    }
}
