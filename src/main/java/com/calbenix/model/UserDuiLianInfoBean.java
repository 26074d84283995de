package com.calbenix.model;

import java.io.Serializable;

/**
 * The user's practice-room account. balance is a decimal number sent as text.
 */
public class UserDuiLianInfoBean implements Serializable {
    public DataBean data;

    public static class DataBean implements Serializable {
        public String balance;
    }
}
