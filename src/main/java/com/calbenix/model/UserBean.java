/*
 * Plain record of a user account: identity, contact details, availability flags and spending or
 * points totals.
 */
package com.calbenix.model;

import java.io.Serializable;

public class UserBean implements Serializable {

    public int id;
    public String userip;
    public String customerkey;
    public String nickname;
    public String mobile;
    public String password;
    public String email;
    public String avatar;
    public int emailIsavalible;
    public int mobileIsavalible;
    public int userType;
    public int isCreate;
    public String createdate;
    public String sign;
    public int isavalible;
    /**
     * totalExpenses is a double while expenses and bounsPoints are ints, so only the total keeps
     * fractions.
     */
    public double totalExpenses;
    public int expenses;
    public int bounsPoints;
}
