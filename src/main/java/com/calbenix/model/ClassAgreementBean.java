package com.calbenix.model;

import java.io.Serializable;

/**
 * A class agreement: either a PDF (ispdf 1, pdfUrl) or the form data in agr.
 */
public class ClassAgreementBean implements Serializable {
    public AgrBean agr;
    public int ispdf;
    public String pdfUrl;

    /**
     * The agreement form. status is the signing state; tplType names the template parts.
     */
    public static class AgrBean implements Serializable {
        public int id;
        public int courseId;
        public int orderId;
        public int studentId;
        public int status;
        public int payType;
        public String tplType;
        public String names;
        public String sex;
        public String phone;
        public String cardNo;
        public String jobs;
        public String record;
        public String ranking;
        public String recruit;
        public String unit;
        public String ticketNo;
        public String education;
        public String major;
        public String examScorePoor;
        public String accountName;
        public String accountNo;
        public String accountRemark;
        public String sfzzImg;
        public String sfzfImg;
        public String signature;
    }
}
