package com.calbenix.model

import java.io.Serializable
import java.util.HashMap

class RegionLocationListCacheBean : Serializable {
    /**
     * A HashMap keeps no order, so the province order is not kept.
     */
    var mProvinces: HashMap<String, RegionLocationBean.EntityBean>? = null // 省级别

    /**
     * Reply fields when the bean comes from the area endpoint: data holds the areas to cache.
     */
    var success: Boolean = false
    var mMsg: String? = null
    @JvmField var data: RegionLocationListCacheBean? = null
    fun getData(): RegionLocationListCacheBean? = data
}
