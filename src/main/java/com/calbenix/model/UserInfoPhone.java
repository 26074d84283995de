/*
 * Carries a single otherInfo string, null until assigned.
 */
package com.calbenix.model;

import java.io.Serializable;

/**
 * 绑定手机号请求返回结果实体类
 */
public class UserInfoPhone implements Serializable {

    public String otherInfo;
}
