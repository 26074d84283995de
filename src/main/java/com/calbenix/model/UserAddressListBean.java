/*
 * Stores one delivery address, keeping province, city and town each as both an id and a display
 * string.
 */
package com.calbenix.model;

import java.io.Serializable;

public class UserAddressListBean implements Serializable {

    public int id;
    public int userId;
    public String receiver;
    public String postCode;
    public int provinceId;
    public String provinceStr;
    public int cityId;
    public String cityStr;
    public int townId;
    public String townStr;
    public String address;
    public String mobile;
    public String createTime;
    public int isFirst;
    public int sendTime;
    /**
     * isCheck is a boolean that starts false, while isFirst is an int.
     */
    public boolean isCheck;

}
