/*
 * Pairs paging information with a list of course assessments reused from ClassPackageCommentBean.
 */
package com.calbenix.model;

import java.io.Serializable;
import java.util.ArrayList;

public class TeacherClassDetailBean implements Serializable {


    public PageBean page;
    public ArrayList<ClassPackageCommentBean.CourseAssessListBean> courseAssessList;

}
