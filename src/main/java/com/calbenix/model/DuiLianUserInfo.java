package com.calbenix.model;

import java.io.Serializable;

/**
 * Holds a subset of the fields in DuiLianDiamondInfo.
 */
public class DuiLianUserInfo implements Serializable {
    public int id;
    // 用户id int
    public int fkUserUser;
    // 所属地区 int
    public int fkSysArea;
    // 钱包余额
    public float userBalance;
    // 到期时间 String
    public String userAvailableTime;
    // 手机号 String
    public String userName;
    // 用户名 String
    public String userNickname;
    // 头像 String
    public String userAvatar;
    // 所属学段
    public int fkIntelligentEduFlowSubject;
    // diamonds left for practising
    public int cxCrazyPracticeDiamond;

}
