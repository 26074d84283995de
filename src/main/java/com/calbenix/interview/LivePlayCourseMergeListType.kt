/*
 * Gson type token that lets a JSON array be parsed into a typed list of CourseMergeListBean.
 */
package com.calbenix.interview

import com.google.gson.reflect.TypeToken
import com.calbenix.model.CourseListBean

class LivePlayCourseMergeListType : TypeToken<List<CourseListBean.CourseMergeListBean>>()
