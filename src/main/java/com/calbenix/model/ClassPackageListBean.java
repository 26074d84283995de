package com.calbenix.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of class packages.
 */
public class ClassPackageListBean implements Serializable {
    public List<ClassPackagePageListBean> classPackagePageList;

    /**
     * type tells an offline package (with combos) from a plain one (with classes).
     */
    public static class ClassPackagePageListBean implements Serializable {
        public int type;
        public String name;
        public String minPrice;
        public String maxPrice;
        public String tagsone;
        public String tagstwo;
        public String tagsthree;
        public List<ClassPackageComboListBean> classPackageComboList;
        public List<ClassPackageDetailsBean.ClassInfoListBean> classPackageList;
    }

    public static class ClassPackageComboListBean implements Serializable {
        public String classPackageName;
        public List<ClassPackageDetailsBean.ClassInfoListBean> classInfoList;
    }
}
