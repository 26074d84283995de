/*
 * Gson type token that lets a JSON array be parsed into a typed list of ClassPackagePageListBean.
 */
package com.calbenix.interview

import com.google.gson.reflect.TypeToken
import com.calbenix.model.ClassPackageListBean

class LivePlayClassPackageListType : TypeToken<List<ClassPackageListBean.ClassPackagePageListBean>>()
