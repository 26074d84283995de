package com.calbenix.model;

import java.io.Serializable;

/**
 * Shares its user fields with DuiLianUserInfo and adds city, password, key, mobile and audit
 * columns. An edit to a shared field may need to be mirrored there.
 */
public class DuiLianDiamondInfo implements Serializable {
    public int id;
    // 用户id int
    public int fkUserUser;
    // 所属地区 int
    public int fkSysArea;
    // 钱包余额
    public float userBalance;
    // 所在城市 String
    public String userCity;
    // 到期时间 String
    public String userAvailableTime;
    // 密码 String
    public String userPassword;
    // string
    public String userCustomerKey;
    // 手机号 String
    public String userMobile;
    // 用户名 String
    public String userNickname;
    // 头像 String
    public String userAvatar;
    // 所属学段
    public int fkIntelligentEduFlowSubject;

    public String createTime;
    public int deleteFlag;
    public String updateTime;

}
