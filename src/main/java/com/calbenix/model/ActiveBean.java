package com.calbenix.model;

import java.io.Serializable;
import java.util.List;

/**
 * Running bargain and group-buy offers of a course. Targets are prices sent as text; endDate is
 * a "yyyy-MM-dd HH:mm:ss" time.
 */
public class ActiveBean implements Serializable {
    public List<BargainListBean> bargainList;
    public List<CollageListBean> collageList;

    public static class BargainListBean implements Serializable {
        public String id;
        public String shopType;
        public String endDate;
        public String bargainingTarget;
    }

    public static class CollageListBean implements Serializable {
        public String id;
        public String shopType;
        public String endDate;
        public String collageTarget;
    }
}
