/*
 * Bundles a position with whichever course, plan, order or gift-pack beans a given constructor
 * receives. Each of the six constructors fills a different subset and leaves the other fields
 * null, false or 0. Accessors and toString cover only orderBean, courseDetails, eduIndex, isPlan,
 * eduCourseClassId and libaoBean. Unlike most types in this package, EvBean does not implement
 * Serializable.
 */
package com.calbenix.model;

public class EvBean {
    /**
     * Set by the first five constructors. The last constructor leaves it at 0.
     */
    public int postition;
    public CoursePlanSubTaskCorrectionList.CoursePlanSubTaskCorrectionListBean.RecordsBean recordsBean;
    public boolean isCome;
    public boolean isPlan;
    public StudyPlanDetailsBean.ListBean listBean;
    public boolean isZi;
    public boolean isSeeFree = false ;
    public MyOrderBean.EntityBean.OrderListBean orderBean;
    public CourseDetailsBean courseDetails;
    public CourseLiveDateBean mCourseLiveDateBean;
    public int eduIndex;
    public String eduCourseClassId;
    public CourseDetailsBean.CourseInfoBean.CourseLiBaoBean libaoBean;

    /**
     * Used for plan sub-task rows. It sets isPlan, postition, recordsBean and isSeeFree, while
     * isZi and listBean stay at their defaults.
     */
    public EvBean(boolean isPlan, int postition, CoursePlanSubTaskCorrectionList.CoursePlanSubTaskCorrectionListBean.RecordsBean recordsBean, boolean isSeeFree) {
        this.isPlan = isPlan;
        this.postition = postition;
        this.recordsBean = recordsBean;
        this.isSeeFree = isSeeFree;
    }
    /**
     * Takes a StudyPlanDetailsBean.ListBean and stores it in listBean despite the parameter name,
     * so the recordsBean field stays null here.
     */
    public EvBean(boolean isPlan, int postition, StudyPlanDetailsBean.ListBean recordsBean, boolean isSeeFree,boolean isZi) {
        this.isPlan = isPlan;
        this.postition = postition;
        this.listBean = recordsBean;
        this.isSeeFree = isSeeFree;
        this.isZi = isZi;
    }

    /**
     * Takes a boxed Boolean that is auto-unboxed into isCome, so passing null throws
     * NullPointerException.
     */
    public EvBean(int postition, CoursePlanSubTaskCorrectionList.CoursePlanSubTaskCorrectionListBean.RecordsBean recordsBean, Boolean isCome) {
        this.postition = postition;
        this.recordsBean = recordsBean;
        this.isCome = isCome;
    }

    /**
     * Pairs a sub-task row with course details and live-date data. eduIndex stays 0 and isPlan
     * stays false.
     */
    public EvBean(CourseDetailsBean courseDetails,int postition, CoursePlanSubTaskCorrectionList.CoursePlanSubTaskCorrectionListBean.RecordsBean recordsBean,CourseLiveDateBean lDateBean) {
        this.courseDetails = courseDetails;
        this.postition = postition;
        this.recordsBean = recordsBean;
        this.mCourseLiveDateBean=lDateBean;
    }

    /**
     * Sets eduIndex and isPlan along with the row, but leaves mCourseLiveDateBean and orderBean
     * null.
     */
    public EvBean(CourseDetailsBean courseDetails,int eduIndex,boolean isPlan,int postition, CoursePlanSubTaskCorrectionList.CoursePlanSubTaskCorrectionListBean.RecordsBean recordsBean) {
        this.courseDetails = courseDetails;
        this.eduIndex = eduIndex;
        this.isPlan = isPlan;
        this.postition = postition;
        this.recordsBean = recordsBean;
    }

    /**
     * The order-oriented variant. It sets the order, course, gift pack and class id, but not
     * postition or recordsBean, which stay 0 and null.
     */
    public EvBean(MyOrderBean.EntityBean.OrderListBean orderBean, CourseDetailsBean courseDetails, int eduIndex, boolean isPlan, String eduCourseClassId, CourseDetailsBean.CourseInfoBean.CourseLiBaoBean libaoBean) {
        this.orderBean = orderBean;
        this.courseDetails = courseDetails;
        this.eduIndex = eduIndex;
        this.eduCourseClassId = eduCourseClassId;
        this.isPlan = isPlan;
        this.libaoBean = libaoBean;
    }

    public MyOrderBean.EntityBean.OrderListBean getOrderBean() {
        return orderBean;
    }

    public void setOrderBean(MyOrderBean.EntityBean.OrderListBean orderBean) {
        this.orderBean = orderBean;
    }

    public CourseDetailsBean getCourseDetails() {
        return courseDetails;
    }

    public void setCourseDetails(CourseDetailsBean courseDetails) {
        this.courseDetails = courseDetails;
    }

    public int getEduIndex() {
        return eduIndex;
    }

    public void setEduIndex(int eduIndex) {
        this.eduIndex = eduIndex;
    }

    public boolean isPlan() {
        return isPlan;
    }

    public void setPlan(boolean plan) {
        isPlan = plan;
    }

    public String getEduCourseClassId() {
        return eduCourseClassId;
    }

    public void setEduCourseClassId(String eduCourseClassId) {
        this.eduCourseClassId = eduCourseClassId;
    }

    public CourseDetailsBean.CourseInfoBean.CourseLiBaoBean getLibaoBean() {
        return libaoBean;
    }

    public void setLibaoBean(CourseDetailsBean.CourseInfoBean.CourseLiBaoBean libaoBean) {
        this.libaoBean = libaoBean;
    }

    @Override
    public String toString() {
        return "EvBean{" +
                "orderBean=" + orderBean +
                ", courseDetails=" + courseDetails +
                ", eduIndex=" + eduIndex +
                ", isPlan=" + isPlan +
                ", eduCourseClassId='" + eduCourseClassId + '\'' +
                ", libaoBean=" + libaoBean +
                '}';
    }
}
