package com.calbenix.model

import java.io.Serializable
import java.util.HashMap

class RegionLocationListCacheBean : Serializable {
    /**
     * A HashMap keeps no order, so the province order is not kept.
     */
    var mProvinces: HashMap<String, RegionLocationBean.EntityBean>? = null // 省级别
}
