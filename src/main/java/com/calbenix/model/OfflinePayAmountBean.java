package com.calbenix.model;

import java.io.Serializable;

/**
 * What an offline class costs now. Amounts are decimal numbers sent as text.
 */
public class OfflinePayAmountBean implements Serializable {
    public String coursePrice;
    public String payable;
    public String payAmount;
    public String earnest;
    public String toPayPrice;
    public String bigValue;
    public String smallValue;
    public boolean dividedPayment;
    public boolean showDeposit;
    public boolean isCustomPriceType;
}
