/*
 * Handles the outcome of a recorded-answer file upload identified by its progress tag. A
 * successful JSON response with msg "success" stores the returned url in the shared map under that
 * tag. It also rewrites the voice url of each record whose current value matches a filled map key.
 * Once every map value is non-empty, the paper is submitted and the upload queue is cleared.
 * Errors show a toast and hide the loading indicator.
 */
package com.calbenix.interview.crazypractice.tiku

import android.text.TextUtils
import android.util.Log

import com.lzy.okgo.model.Progress
import com.lzy.okserver.OkUpload
import com.calbenix.adapter.UploadListenerAdapter
import com.calbenix.utils.ThreadUtils
import com.calbenix.utils.ToastUtils

import java.util.HashMap

import kotlin.jvm.internal.Ref

import org.json.JSONObject

/**
 * The map sits inside a Ref wrapper so that every holder of the same Ref sees this listener's
 * writes. An entry with an empty value counts as still pending in the completion check.
 */
class CrazyAnswerActivityUpdateDataUploadListener1 internal constructor(
    tag: String,
    private val mHashMap: Ref.ObjectRef<HashMap<String, String>>,
    private val activity: CrazyAnswerActivity
):UploadListenerAdapter(tag){
    override fun onError(progress: Progress) {
        // A failure of this upload removes every task in OkUpload, so the whole batch has to be
        // uploaded again.
        OkUpload.getInstance().removeAll()
        ThreadUtils.runOnUIThread {
            ToastUtils.showLongToast("录音文件上传失败！请重新上传或者重新录音！")
            activity.hideZhLoading()
        }
    }

    override fun onFinish(result: String, progress: Progress) {
        val tag: String = progress.tag
        // An empty body, or one containing "<html>" such as an error page, counts as a failed
        // upload without any JSON parsing.
        if (TextUtils.isEmpty(result) || result.contains("<html>")) {
            ThreadUtils.runOnUIThread(Runnable {
                ToastUtils.showToast("文件上传失败")
                activity.hideZhLoading()
            })
            return
        }
        Log.e("AAAAAAAAA", result)
        try {
            val jsonObject = JSONObject(result)
            if (jsonObject.optString("msg") == "success") {
                val url = jsonObject.optString("url")
                Log.d("识别的内容 文件上传：", jsonObject.toString())
                // The uploaded url is stored under this upload's tag, so the matching loop below
                // swaps a record's voice url for the uploaded one when that voice url equals the
                // tag.
                mHashMap.element[tag] = url
                for (crazyInterviewTestPaperBeanNew in activity.modelRecords) {
                    // Each record gets its own try, so a null record, which makes the !! throw, is
                    // logged and skipped without stopping the rest.
                    try {
                        if (mHashMap.element[crazyInterviewTestPaperBeanNew!!.subjectDetailsVoiceUrl] != null && mHashMap.element[crazyInterviewTestPaperBeanNew.subjectDetailsVoiceUrl]!!.length > 0) {
                            crazyInterviewTestPaperBeanNew.subjectDetailsVoiceUrl =
                                mHashMap.element[crazyInterviewTestPaperBeanNew.subjectDetailsVoiceUrl]
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                var flag = true
                // flag stays true only if no value is empty. For example, with three tags of which
                // one still maps to "", nothing is submitted until that upload finishes.
                for ((key, value) in mHashMap.element) {
                    if (value.length == 0) {
                        flag = false
                    }
                }
                if (flag) {
                    // submitPaper runs before the queue is cleared, and only in the callback that
                    // fills the last pending entry.
                    activity.submitPaper()
                    OkUpload.getInstance().removeAll()
                }
            } else {
                // A response whose msg is not "success" leaves the map unchanged and reports
                // failure.
                ToastUtils.showLongToast("录音文件上传失败！请重新上传或者重新录音！")
                activity.hideZhLoading()
            }
        } catch (e: Exception) {
            // Invalid JSON ends up here and is reported like an empty body.
            e.printStackTrace()
            ThreadUtils.runOnUIThread(Runnable {
                ToastUtils.showToast("文件上传失败")
                activity.hideZhLoading()
            })
        }
    }

    override fun onProgress(progress: Progress) {
    }

    override fun onStart(progress: Progress) {
    }

}
