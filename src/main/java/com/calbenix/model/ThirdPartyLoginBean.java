/*
 * Bundles a UserBean with separate avatar and memTime strings, the same three fields UserLoginBean
 * carries among others.
 */
package com.calbenix.model;

import java.io.Serializable;

/**
 * 第三方登录请求返回结果实体类
 */
public class ThirdPartyLoginBean implements Serializable {

    public UserBean user;
    public String avatar;
    public String memTime;
}
