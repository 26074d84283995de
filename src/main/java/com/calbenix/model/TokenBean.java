/*
 * Wraps one token string, which stays null until assigned.
 */
package com.calbenix.model;

import java.io.Serializable;

public class TokenBean implements Serializable {
    public String token;
}
