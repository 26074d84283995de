package com.calbenix.model;

import java.io.Serializable;

/**
 * Amounts are decimal strings such as "88.00". _sumPrice is a separate JSON key, matched by its
 * leading underscore.
 */
public class CreateOrderBean implements Serializable {


    /**
     * success : true
     * orderStatus : DONE
     * balance : 0.00
     * sumPrice : 88.00
     * _sumPrice : 88.00
     * payType : ScanPayError
     * priceKey :
     * orderId : 12516
     * orderNo : A152412175221794611
     * bankAmount : 0.00
     */

    public boolean success;
    public String orderStatus;
    public String balance;
    public String sumPrice;
    public String _sumPrice;
    public String payType;
    public String priceKey;
    public int orderId;
    public String orderNo;
    public String bankAmount;
}
