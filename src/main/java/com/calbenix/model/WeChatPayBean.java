package com.calbenix.model;

import java.io.Serializable;

/**
 * WeChat pay request fields, copied into the SDK's PayReq.
 */
public class WeChatPayBean implements Serializable {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    public String sign;
}
