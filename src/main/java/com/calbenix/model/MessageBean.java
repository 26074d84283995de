package com.calbenix.model;

import java.io.Serializable;

/**
 * Plain reply whose entity is a single value (for example a verification code); callers only
 * read it through toString().
 */
public class MessageBean implements Serializable {
    public boolean success;
    public String message;
    public Object entity;
}
