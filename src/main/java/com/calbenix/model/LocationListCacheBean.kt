/*
 * Caches a three-level region list in which each level is nested one list deeper than the one
 * before. All three levels stay null until they are assigned.
 */
package com.calbenix.model

import java.io.Serializable
import java.util.ArrayList

class LocationListCacheBean : Serializable {
    var mProvinces: ArrayList<LocationBean.EntityBean>? = null // 省级别
    var mCities: ArrayList<ArrayList<LocationBean.EntityBean>>? = null // 市级别
    var mDistricts: ArrayList<ArrayList<ArrayList<LocationBean.EntityBean>>>? = null // 地区级别
}
