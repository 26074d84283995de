/*
 * Order price breakdown with a coupon applied, where every amount is a String and only
 * couponCodeId is an int.
 */
package com.calbenix.model;

import java.io.Serializable;

/**
 * 优惠券价格信息(实体类)
 */

public class VoucherPriceBean implements Serializable {

    /**
     * Boxed Boolean that starts as TRUE; it can still be set to null, so unboxing it needs a null
     * check.
     */
    public Boolean success = true;
    public String isFreight;
    public String coursePrice;
    public String memberPrice;
    public String payPrice;
    public String userAccountBalance;
    public String freigthPrice;
    public int couponCodeId;
    public String couponCodeAmount;
    public String sumPrice;
    public String sellTypes;
    public String _sumPrice;
    public String bookPrice;
    public String oldStudentPrice;
}
