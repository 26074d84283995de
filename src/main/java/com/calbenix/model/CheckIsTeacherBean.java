package com.calbenix.model;

import java.io.Serializable;

/**
 * Whether the user is a teacher: {"data": {"ifShow": true}}.
 */
public class CheckIsTeacherBean implements Serializable {
    public DataBean data;

    public static class DataBean implements Serializable {
        public boolean ifShow;
    }
}
