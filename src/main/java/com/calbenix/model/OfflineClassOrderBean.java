package com.calbenix.model;

import java.io.Serializable;

/**
 * One offline class the user signed up for. Fees are decimal numbers sent as text; status is the
 * enrolment state (7: deposit paid), verification the review state.
 */
public class OfflineClassOrderBean implements Serializable {
    public int id;
    public int classId;
    public String className;
    public String packageName;
    public int type;
    public int types;
    public int status;
    public int verification;
    public int isAgr;
    public int classIsAgr;
    public String remarks;
    public String payable;
    public String paidIn;
    public String classManageName;
    public String classManagerMobile;
    public int addressId;
    public String name;
    public String phone;
    public String province;
    public String city;
    public String district;
    public String address;
    public OrderBean order;
    public ClassExpressBean classExpress;

    public static class OrderBean implements Serializable {
        public String orderNo;
        public String createTime;
        public String payTime;
        public int studentId;
    }

    /**
     * The parcel sent for the class; billCode is the tracking number.
     */
    public static class ClassExpressBean implements Serializable {
        public String billCode;
    }
}
