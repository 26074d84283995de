/*
 * Login result holding the UserBean, its id, avatar, nickname, last login time and a sale-user
 * flag.
 */
package com.calbenix.model;

import java.io.Serializable;

public class UserLoginBean implements Serializable {


    public int id;
    public String memTime;
    public UserBean user;
    public String avatar;
    public String nickname;
    public String lastLoginTime;
    public boolean isSaleUser;

}
