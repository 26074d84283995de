/*
 * Holds one diamond package offer: an id, name, price as a String, audit fields and an int
 * deleteFlag.
 */
package com.calbenix.model;

import java.io.Serializable;

public class DuiLianDiamondModel implements Serializable {
    /**
     * {"id":1,"goodsName":"988钻石包","goodsPrice":"988.00","createBy":"0","createTime":"2020-08-28 10:32:24","updateBy":"0","updateTime":"2020-08-28 10:32:28","deleteFlag":0}
     */


    public int id;
    public String goodsName;
    public String goodsPrice;
    public String createBy;
    public String createTime;
    public String updateBy;
    public String updateTime;
    public int deleteFlag;
}
