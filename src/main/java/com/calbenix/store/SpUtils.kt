package com.calbenix.store

import android.content.Context
import android.content.SharedPreferences
import com.calbenix.LibApp

/**
 * The app's small persistent state, in the SharedPreferences file "config" (the file
 * InterviewApplication reads "isAgree" from). Each value sits under the key named after its
 * accessor: putNickName / getNickName use "nickName", putIsAgree / getIsAgree use "isAgree".
 *
 * Login state: a user is logged in while getUserId() is not 0; 0 (the default) means logged out.
 */
object SpUtils {

    private const val FILE_NAME = "config"

    private val sp: SharedPreferences
        get() = LibApp.instance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    private fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()
    private fun putInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()
    private fun putString(key: String, value: String?) = sp.edit().putString(key, value ?: "").apply()
    private fun getString(key: String, def: String = ""): String = sp.getString(key, def) ?: def

    // ---- generic keys (SpType) ----

    /** Stores a Boolean, Int or Long as such; anything else as its text. */
    @JvmStatic
    fun save(key: String, value: Any?) {
        when (value) {
            is Boolean -> putBoolean(key, value)
            is Int -> putInt(key, value)
            is Long -> sp.edit().putLong(key, value).apply()
            else -> putString(key, value?.toString())
        }
    }

    @JvmStatic
    @JvmOverloads
    fun readBoolean(key: String, def: Boolean = false): Boolean = sp.getBoolean(key, def)

    /** The questionnaire flag of the class course just paid for. */
    @JvmStatic
    fun saveQun(qun: Int) = putInt("qun", qun)

    // ---- user ----

    @JvmStatic fun putUserId(userId: Int) = putInt("userId", userId)
    /** 0 when nobody is logged in. */
    @JvmStatic fun getUserId(): Int = sp.getInt("userId", 0)
    @JvmStatic fun readUserId(): Int = getUserId()

    @JvmStatic fun putCxUserId(cxUserId: Int) = putInt("cxUserId", cxUserId)
    @JvmStatic fun getCxUserId(): Int = sp.getInt("cxUserId", 0)
    /** Property form of getCxUserId for Kotlin callers. */
    val cxUserId: Int
        @JvmName("cxUserIdValue") get() = getCxUserId()

    @JvmStatic fun putUserSign(userSign: String?) = putString("userSign", userSign)
    @JvmStatic fun getUserSign(): String = getString("userSign")

    /** "0" until the server hands out a token. */
    @JvmStatic fun putToken(token: String?) = putString("token", token)
    @JvmStatic fun getToken(): String = getString("token", "0")

    @JvmStatic fun putNickName(nickName: String?) = putString("nickName", nickName)
    @JvmStatic fun getNickName(): String = getString("nickName")

    @JvmStatic fun putUserHead(userHead: String?) = putString("userHead", userHead)
    @JvmStatic fun getUserHead(): String = getString("userHead")

    @JvmStatic fun putUserPhone(userPhone: String?) = putString("userPhone", userPhone)
    @JvmStatic fun getUserPhone(): String = getString("userPhone")

    @JvmStatic fun putIMEICode(imeiCode: String?) = putString("IMEICode", imeiCode)

    @JvmStatic fun putTestUserId(testUserId: Boolean) = putBoolean("testUserId", testUserId)
    @JvmStatic fun getTestUserId(): Boolean = sp.getBoolean("testUserId", false)

    /** versionName of the installed app, "" when the package manager does not know it. */
    @JvmStatic
    fun getAppVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    // ---- interests: subject and area chosen by the user ----

    /** Subject and area of the user's exam interest (FlavourActivity): the one interest kept by putUserCxInterest. */
    @JvmStatic
    fun putUserInterest(subjectId: Int, subjectName: String?, areaId: Int, areaName: String?) =
        putUserCxInterest(subjectId, subjectName, areaId, areaName)

    /** [subject name, area name] of the interest (putUserCxInterest); "" where nothing was chosen. */
    @JvmStatic
    fun getUserInterestStr(): Array<String> =
        arrayOf(getString("userCxInterestSubjectName"), getString("userCxInterestAreaName"))

    /** Area and sub-area picked on the progress pages. */
    @JvmStatic
    fun putUserInterestArea(areaId: Int, areaName: String?, areaSubId: Int, areaSubName: String?) {
        sp.edit().putBoolean("userInterestAreaSaved", true)
            .putInt("interestAreaId", areaId).putString("interestAreaName", areaName ?: "")
            .putInt("interestAreaSubId", areaSubId).putString("interestAreaSubName", areaSubName ?: "").apply()
    }

    /** [area name, sub-area name]. */
    @JvmStatic
    fun getUserInterestArea(): Array<String> =
        arrayOf(getString("interestAreaName"), getString("interestAreaSubName"))

    /** [area id, sub-area id]. */
    @JvmStatic
    fun getUserInterestAreaId(): IntArray =
        intArrayOf(sp.getInt("interestAreaId", 0), sp.getInt("interestAreaSubId", 0))

    /** [1 once an area was saved else 0, area id, sub-area id]. */
    @JvmStatic
    fun getUserInterest(): IntArray = intArrayOf(
        if (sp.getBoolean("userInterestAreaSaved", false)) 1 else 0,
        sp.getInt("interestAreaId", 0), sp.getInt("interestAreaSubId", 0)
    )

    /** Subject and area of the crazy-practice interest. */
    @JvmStatic
    fun putUserCxInterest(subjectId: Int, subjectName: String?, areaId: Int, areaName: String?) {
        sp.edit().putInt("userCxInterestSubjectId", subjectId).putString("userCxInterestSubjectName", subjectName ?: "")
            .putInt("userCxInterestAreaId", areaId).putString("userCxInterestAreaName", areaName ?: "").apply()
    }

    /** [subject id, area id]. */
    @JvmStatic
    fun getUserCxInterest(): IntArray =
        intArrayOf(sp.getInt("userCxInterestSubjectId", 0), sp.getInt("userCxInterestAreaId", 0))

    @JvmStatic fun putSubjectType(subjectType: Int) = putInt("subjectType", subjectType)
    @JvmStatic fun getSubjectType(): Int = sp.getInt("subjectType", 0)

    // ---- agreement, first-time prompts ----

    @JvmStatic fun putIsAgree(isAgree: Boolean) = putBoolean("isAgree", isAgree)
    @JvmStatic fun getIsAgree(): Boolean = sp.getBoolean("isAgree", false)

    @JvmStatic fun putIsClickXy(isClickXy: Boolean) = putBoolean("isClickXy", isClickXy)
    @JvmStatic fun getIsClickXy(): Boolean = sp.getBoolean("isClickXy", false)

    /** Whether the class agreement keyed "type_id" was already signed. */
    @JvmStatic fun getFagr(key: String): Boolean = sp.getBoolean("fagr_$key", false)

    @JvmStatic fun putIsFirstCameraPermission(value: Boolean) = putBoolean("isFirstCameraPermission", value)
    @JvmStatic fun getIsFirstCameraPermission(): Boolean = sp.getBoolean("isFirstCameraPermission", true)

    @JvmStatic fun putIsFirstCameraPhotoPermission(value: Boolean) = putBoolean("isFirstCameraPhotoPermission", value)
    @JvmStatic fun getIsFirstCameraPhotoPermission(): Boolean = sp.getBoolean("isFirstCameraPhotoPermission", true)

    @JvmStatic fun putIsFirstInterCorrect(value: Boolean) = putBoolean("isFirstInterCorrect", value)
    @JvmStatic fun getIsFirstInterCorrest(): Boolean = sp.getBoolean("isFirstInterCorrect", true)

    @JvmStatic fun putIsFirstStoragePermission(value: Boolean) = putBoolean("isFirstStoragePermission", value)
    @JvmStatic fun getIsFirstStoragePermission(): Boolean = sp.getBoolean("isFirstStoragePermission", true)

    @JvmStatic fun putIsFristCreateRoom(value: Boolean) = putBoolean("isFristCreateRoom", value)
    @JvmStatic fun getIsFristCreateRoom(): Boolean = sp.getBoolean("isFristCreateRoom", true)

    @JvmStatic fun putIsCourseDetailsFirstApply(value: Boolean) = putBoolean("isCourseDetailsFirstApply", value)
    @JvmStatic fun getIsCourseDetailsFirstApply(): Boolean = sp.getBoolean("isCourseDetailsFirstApply", true)

    @JvmStatic fun setShouldShowVideoGestureTip(value: Boolean) = putBoolean("shouldShowVideoGestureTip", value)
    @JvmStatic fun shouldShowVideoGestureTip(): Boolean = sp.getBoolean("shouldShowVideoGestureTip", true)

    // ---- settings ----

    @JvmStatic fun putShowNetLog(value: Boolean) = putBoolean("showNetLog", value)
    @JvmStatic fun getShowNetLog(): Boolean = sp.getBoolean("showNetLog", false)

    @JvmStatic fun putCanPush(value: Boolean) = putBoolean("canPush", value)
    @JvmStatic fun getCanPush(): Boolean = sp.getBoolean("canPush", true)

    @JvmStatic fun putIsWifiDownloadOnly(value: Boolean) = putBoolean("isWifiDownloadOnly", value)
    @JvmStatic fun getIsWifiDownloadOnly(): Boolean = sp.getBoolean("isWifiDownloadOnly", true)

    /** Font size step of the answer pages: 0 small, 1 middle, 2 large. */
    @JvmStatic fun getTestSize(): Int = sp.getInt("testSize", 1)

    @JvmStatic fun putLiveOpenAlertWindow(value: Boolean) = putBoolean("liveOpenAlertWindow", value)
    @JvmStatic fun getLiveOpenAlertWindow(): Boolean = sp.getBoolean("liveOpenAlertWindow", false)

    // ---- teacher roles ----

    @JvmStatic fun putIsTeacher(value: Boolean) = putBoolean("isTeacher", value)
    @JvmStatic fun putIsTeacherCorrect(value: Boolean) = putBoolean("isTeacherCorrect", value)
    @JvmStatic fun putIsHomeworkCorrect(value: Boolean) = putBoolean("isHomeworkCorrect", value)
    @JvmStatic fun putIsZuoWenCorrect(value: Boolean) = putBoolean("isZuoWenCorrect", value)
    /** The "new homework correction" menu entry shows for users allowed to correct homework. */
    @JvmStatic fun getShowNewHomeworkCorrect(): Boolean = sp.getBoolean("isHomeworkCorrect", false)

    // ---- messages ----

    @JvmStatic fun putTotalMsgCount(count: Int) = putInt("totalMsgCount", count)
    @JvmStatic fun getTotalMsgCount(): Int = sp.getInt("totalMsgCount", 0)
    @JvmStatic fun putReadMsgCount(count: Int) = putInt("readMsgCount", count)
    @JvmStatic fun getReadMsgCount(): Int = sp.getInt("readMsgCount", 0)
    @JvmStatic fun putFromTiKu(fromTiKu: String?) = putString("fromTiKu", fromTiKu)
    @JvmStatic fun getFromTiKu(): String = getString("fromTiKu")

    // ---- start-up ad ----

    /** "kind-value", e.g. "live-12" or "link-https://...". */
    @JvmStatic fun putStartAdTarget(target: String?) = putString("startAdTarget", target)
    @JvmStatic fun getStartAdTarget(): String = getString("startAdTarget")
    @JvmStatic fun getAdTipShowId(): Int = sp.getInt("adTipShowId", 0)

    // ---- orders, vouchers, address ----

    @JvmStatic fun putCurrentVoucherCode(code: String?) = putString("currentVoucherCode", code)
    @JvmStatic fun getCurrentVoucherCode(): String = getString("currentVoucherCode")
    @JvmStatic fun putIsInputVoucherCode(value: Boolean) = putBoolean("isInputVoucherCode", value)
    @JvmStatic fun getIsInputVoucherCode(): Boolean = sp.getBoolean("isInputVoucherCode", false)
    @JvmStatic fun putCurrentAddressId(addressId: Int) = putInt("currentAddressId", addressId)
    @JvmStatic fun getCurrentAddressId(): Int = sp.getInt("currentAddressId", 0)
    @JvmStatic fun putSearchKeyWord(keyWord: String?) = putString("searchKeyWord", keyWord)
    @JvmStatic fun getSearchKeyWord(): String = getString("searchKeyWord")

    // ---- courses and study plans ----

    @JvmStatic fun putCourseId(courseId: String?) = putString("courseId", courseId)

    /** Chapter last watched in a course, by course id; 0 when none. */
    @JvmStatic fun putPreWatchId(courseId: Int, chapterId: Int) = putInt("preWatchId_$courseId", chapterId)
    @JvmStatic fun getPreWatchId(courseId: Int): Int = sp.getInt("preWatchId_$courseId", 0)
    @JvmStatic fun putPreWatchChildChapterId(courseId: Int, childChapterId: Int) = putInt("preWatchChildChapterId_$courseId", childChapterId)

    /** Homework corrections counted for a course, by course id. */
    @JvmStatic fun putHomeworkCorrectCount(courseId: Int, count: Int) = putInt("homeworkCorrectCount_$courseId", count)
    @JvmStatic fun getHomeworkCorrectCount(courseId: Int): Int = sp.getInt("homeworkCorrectCount_$courseId", 0)

    @JvmStatic fun putIsStudyPlan(value: Boolean) = putBoolean("isStudyPlan", value)
    @JvmStatic fun getIsStudyPlan(): Boolean = sp.getBoolean("isStudyPlan", false)
    @JvmStatic fun putIsPlan(value: Boolean) = putBoolean("isPlan", value)
    @JvmStatic fun getIsPlan(): Boolean = sp.getBoolean("isPlan", false)
    @JvmStatic fun putIsLivePlan(value: Boolean) = putBoolean("isLivePlan", value)
    @JvmStatic fun getIsLivePlan(): Boolean = sp.getBoolean("isLivePlan", false)
    @JvmStatic fun putIsPlanCom(value: Boolean) = putBoolean("isPlanCom", value)
    @JvmStatic fun putPlanStudyRecordId(id: Any?) = putString("planStudyRecordId", id?.toString())
    @JvmStatic fun getPlanStudyRecordId(): String = getString("planStudyRecordId")
    @JvmStatic fun putFkPackage(fkPackage: String?) = putString("fkPackage", fkPackage)
    @JvmStatic fun getFkPackage(): String = getString("fkPackage")
    @JvmStatic fun putFkService(fkService: String?) = putString("fkService", fkService)
    @JvmStatic fun getFkService(): String = getString("fkService")
    @JvmStatic fun putFkSubTask(fkSubTask: String?) = putString("fkSubTask", fkSubTask)
    @JvmStatic fun getFkSubTask(): String = getString("fkSubTask")
    @JvmStatic fun putFkSvcType(fkSvcType: String?) = putString("fkSvcType", fkSvcType)
    @JvmStatic fun getFkClockCourseId(): String = getString("fkClockCourseId")
    @JvmStatic fun getFkClockTaskListId(): String = getString("fkClockTaskListId")
    @JvmStatic fun getFkClockSubtaskListId(): String = getString("fkClockSubtaskListId")
    @JvmStatic fun getFkExamV2UserAnswerRecord(): String = getString("fkExamV2UserAnswerRecord")

    // ---- tests, AI, live ----

    @JvmStatic fun putSmartTestId(smartTestId: Int) = putInt("smartTestId", smartTestId)
    @JvmStatic fun getAiFirstTest(): String = getString("aiFirstTest")
    @JvmStatic fun putAiSecondIsDoAi(value: Boolean) = putBoolean("aiSecondIsDoAi", value)
    @JvmStatic fun getIsAi(): Boolean = sp.getBoolean("isAi", false)
    @JvmStatic fun getIsPreviewMock(): Boolean = sp.getBoolean("isPreviewMock", false)
    @JvmStatic fun putLiveTeacherName(name: String?) = putString("liveTeacherName", name)
    @JvmStatic fun getLiveTeacherName(): String = getString("liveTeacherName")

    /** Whether the user joined the lucky draw with this id. */
    @JvmStatic fun putLDJoin(drawId: Int, joined: Boolean) = putBoolean("LDJoin_$drawId", joined)
    @JvmStatic fun getLDJoin(drawId: Int): Boolean = sp.getBoolean("LDJoin_$drawId", false)
    /** Seconds left in the running lucky draw. */
    @JvmStatic fun putLDTime(time: Int) = putInt("LDTime", time)
}
