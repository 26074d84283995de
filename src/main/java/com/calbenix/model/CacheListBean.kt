/*
 * Holds one cached course entry that can be serialized as a whole. The init block copies the
 * constructor arguments into the mutable m-prefixed fields. The parent and chapter indexes, the
 * chapter count and the checked flag take no constructor argument, so they keep their defaults
 * until a caller sets them.
 */
package com.calbenix.model

import java.io.Serializable

/**
 * 课程缓存列表
 */
class CacheListBean(courseId: Int, courseName: String, parentName: String, cacheName: String, fileSize: Long, downloadUrl: String, logoUrl: String, path: String, sessionId: String, studyPlanInfo: String = "", fkAiUserInfo: String = "") : Serializable {
    /**
     * 课程id
     */
    var mCourseId: Int = 0
    /**
     * 父级与章节索引，默认-1
     */
    var mParentIndex: Int = -1
    /**
     * Both indexes start at -1 because the constructor takes neither of them.
     */
    var mChapterIndex: Int = -1
    /**
     * 课程名称与父级名称
     */
    var mCourseName: String?
    var mParentName: String?
    /**
     * 缓存名称
     */
    var mCacheName: String?
    /**
     * 课程大小
     */
    var mFileSize: Long = 0
    /**
     * 课程资源地址
     */
    var mDownloadUrl: String?
    /**
     * 课程首页banner图片
     */
    var mLogoUrl: String?

    /**
     * 学习计划信息
     */
    var mStudyPlanInfo: String

    /**
     * 缓存路径
     */
    var mPath: String

    /**
     * 课程会话
     */
    var mSessionId: String?

    /**
     * 课程总章节
     */
    var mChapterCount: Int = 0
    /**
     * 是否选中
     */
    var mIsChecked: Boolean = false

    /**
     * AI学用户信息
     */
    var mFkAiUserInfo: String

    /**
     * The init block runs after the property initializers above, so its values replace those
     * defaults; studyPlanInfo and fkAiUserInfo become empty strings when they are omitted.
     */
    init {
        this.mCourseId = courseId
        this.mCourseName = courseName
        this.mParentName = parentName
        this.mCacheName = cacheName
        this.mFileSize = fileSize
        this.mDownloadUrl = downloadUrl
        this.mLogoUrl = logoUrl
        this.mStudyPlanInfo = studyPlanInfo
        this.mPath = path
        this.mSessionId = sessionId
        this.mFkAiUserInfo = fkAiUserInfo
    }
}
