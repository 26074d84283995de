/*
 * Describes one coupon held by a user: its code, amount, validity window, status and usage limits,
 * plus the subject, class type, classes and courses it applies to. Nested beans model each linked
 * item, and CoureseBean also keeps a list of further CoureseBean entries with an isCheck selection
 * flag.
 */
package com.calbenix.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VoucherInfoBean implements Serializable {


    public String remarks;
    public String createTime;
    public String endTime;
    public int id;
    /**
     * amount and limitAmount are Strings, so any arithmetic on them needs parsing first.
     */
    public String amount;
    public String startTime;
    public String requestId;
    public String couponCode;
    public int trxorderId;
    public SubjectBean subject;
    public int couponId;
    public String optuserName;
    public int status;
    public String title;
    public String limitAmount;
    public int useType;
    public int type;
    public int userId;
    public int range;
    public String remindStatus;
    /**
     * limitCourseIds is one String, not a list, while courseList holds full course objects
     * separately.
     */
    public String limitCourseIds;
    public String limitSubjectName;
    public String limitCourseName;
    public ClassTypeObjBean classTypeObj;
    public List<ClassListBean> classList;
    public List<CoureseBean> courseList;

    /**
     * One class entry; price is a String while revenue is an int.
     */
    public static class ClassListBean implements Serializable{
        public String scheduleStatus;
        public String names;
        public int revenue;
        public int id;
        public int scheduleId;
        public String price;

    }

    /**
     * Subject the coupon is linked to, with its parent id and sort order.
     */
    public static class SubjectBean  implements Serializable{

        public String subjectName;
        public int parentId;
        public int sort;
        public int subjectId;
        public String updateTime;
    }

    /**
     * One course entry; prices are Strings, and flags such as isPay and isavaliable are ints.
     */
    public static class CoureseBean implements Serializable {

        public String currentprice;
        public String saleTime;
        public String examLink;
        public String tagsone;
        public String coursetag;
        public String deadlineTime;
        public int buycount;
        public String logo;
        public int showInList;
        public String loseTime;
        public int maxBuyCount;
        public String provinceName;
        public String liveEndTime;
        public int id;
        public String sellType;
        public String manager;
        public int isavaliable;
        public int pageViewcount;
        public int lessionnum;
        public String updateuser;
        public int losetype;
        public int subjectId;
        public int isDataPost;
        public String title;
        public int waitTime;
        public String sourceprice;
        public String name;
        public String updateTime;
        public String provinceIds;
        public String packageLogo;
        public String qqDesc;
        public String tagsthree;
        public int upgType;
        public boolean tsTime;
        public int freeTime;
        public String mobileLogo;
        public String addtime;
        public String loseAbsTime;
        public String liveBeginTime;
        public String tagstwo;
        public String context;
        public String qqUrl;
        public int isPay;
        public int pageBuycount;
        /**
         * Starts false on every new instance, since field initializers run in each constructor.
         */
        public boolean isCheck=false;
        /**
         * Starts as an empty list rather than null, so callers can add to it at once; each element
         * is another CoureseBean, which allows nesting.
         */
        public ArrayList<CoureseBean> mCoureseBean=new ArrayList<>();
        public boolean ksTime;
        public int couponId;
        public String managerTel;
        public int sort;
    }

    /**
     * Class type entry with a parent id, grade, sort order and typeName.
     */
    public static class ClassTypeObjBean  implements Serializable {

        public int id;
        public int parentId;
        public String grade;
        public int sort;
        public String typeName;
    }
}
