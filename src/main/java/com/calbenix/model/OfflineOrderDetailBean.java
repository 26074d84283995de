package com.calbenix.model;

import java.io.Serializable;
import java.util.List;

/**
 * Details of an offline class order: the class, the student's enrolment and the payments.
 */
public class OfflineOrderDetailBean implements Serializable {
    public String classLocation;
    public ClassInfoBean classInfo;
    public ClassStudentBean classStudent;
    public List<TradeRecordListBean> tradeRecordList;

    public static class ClassInfoBean implements Serializable {
        public int id;
        public int type;
        public String earnest;
    }

    /**
     * The enrolment. Fees are decimal numbers sent as text; status 7 means deposit paid.
     */
    public static class ClassStudentBean implements Serializable {
        public int packageId;
        public String packageName;
        public String className;
        public String name;
        public String sex;
        public String phone;
        public String postAddress;
        public String depaName;
        public String depaPost;
        public String quarter;
        public String score;
        public String ranking;
        public String payable;
        public String paidIn;
        public String studentRemarks;
        public int ifFull;
        public int status;
        public int verification;
    }

    /**
     * One payment or refund. tradeType is the kind of record, tradeStatus e.g. "INIT" or
     * "SUCCESS", payType e.g. "ALIPAY" or "WEIXIN".
     */
    public static class TradeRecordListBean implements Serializable {
        public String recordNo;
        public String tradeType;
        public String tradeStatus;
        public String payType;
        public String payAmount;
        public String refundAmount;
        public String payTime;
        public String createTime;
    }
}
