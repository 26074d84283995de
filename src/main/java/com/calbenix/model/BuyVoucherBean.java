package com.calbenix.model;

import java.io.Serializable;
import java.util.List;

/**
 * Vouchers of the user for a course, split into usable and unusable ones.
 */
public class BuyVoucherBean implements Serializable {
    public List<VoucherInfoBean> availableCouponList;
    public List<VoucherInfoBean> unavailableCouponList;
}
