package com.calbenix.model;

import java.io.Serializable;

public class ClassPackageDetailsBean implements Serializable {

    /**
     * One class of a package; price is sent as text.
     */
    public static class ClassInfoListBean implements Serializable {
        public int id;
        public String names;
        public String price;
    }
}
