/*
 * Uploads answer pictures, turns a picture into text and sends a text answer for AI correction,
 * reporting each outcome through the fragment's on* methods. For pictures, uploadPics checks the
 * paths and, with the user's consent, renames the files before uploadPicsTask compresses each
 * picture with zipBitmap and posts it on a worker thread. Recognition and correction use
 * LoaderNetCallBacks with the fragment as owner, so a loader shows only during recognition. Every
 * request is tagged with the fragment.
 */
package com.calbenix.presenter

import android.content.Context

import com.imagepicker.bean.ImageItem
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calbenix.delegate.TestMaterialQuestionFragment
import com.calbenix.model.AiCorrectBean
import com.calbenix.model.TextRecognitionBean
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.uri.Address
import com.calbenix.utils.FileUtils
import com.calbenix.utils.ImageUtils
import com.calbenix.utils.ThreadUtils
import com.calbenix.view.dialog.BaseTipDialog
import com.calbenix.view.loading.LoaderDialog

import java.io.File
import java.util.Date

/**
 * Work of the TestMaterialQuestionFragment answer page: uploads the chosen answer pictures, turns a picture into
 * text and has a text answer corrected by the AI service. Results go back to the fragment's on*
 * methods.
 */
class TestMaterialQuestionPresenter(private val delegate: TestMaterialQuestionFragment) {

    /**
     * 验证图片名
     */
    private fun checkImageName(mSelImageList: ArrayList<ImageItem>?): Boolean {
        // Returns false at the first picture whose path holds a control character other than tab
        // (code 31 or below) or any character of code 127 or above; "/sdcard/图片.jpg" fails on its
        // non-ASCII letters. A null or empty list gives true.
        mSelImageList?.forEachIndexed { _, imageItem ->
            val charSeq = imageItem.path

            var flag = true
            for (i in charSeq.indices) {
                val charAt = charSeq[i]
                if (charAt.toInt() <= 31 && charAt != '\t' || charAt.toInt() >= 127) {
                    flag = false
                    break
                }
            }
            if (!flag) {
                return false
            }
        }
        return true
    }

    /**
     * 上传图片到服务器
     */
    fun uploadPics(images: ArrayList<ImageItem>?, isAppend: Boolean) {
        // A null or empty selection skips the network and reports success with an empty list.
        if (!images.isNullOrEmpty()) {
            if (checkImageName(images)) {
                uploadPicsTask(images, isAppend)
            } else {
                // Choosing 确定 renames the files and then uploads the same list, whose items now
                // hold the new paths; 取消 only closes the dialog, and the fragment hears nothing.
                val context: Context = delegate.requireContext()
                val dialog = BaseTipDialog(context, 2)
                dialog.setCancelable(false)
                dialog.show()

                dialog.setTitle("提示")
                dialog.setCon("待上传图片的文件名中含有非法字符，是否允许本程序修改图片名？")
                dialog.setCancelTxt("取消")
                dialog.setGoTxt("确定")
                dialog.setOnBtnClickListener(object : BaseTipDialog.OnBtnClickListener {
                    override fun go() {
                        dialog.dismiss()
                        changeImageName(images)
                        uploadPicsTask(images, isAppend)
                    }

                    override fun cancel() {
                        dialog.dismiss()
                    }
                })
            }
        } else {
            delegate.onUploadImagesSuccess(ArrayList(), isAppend)
        }
    }

    //修改图片名
    fun changeImageName(images: ArrayList<ImageItem>?) {
        // Each file is renamed in its own folder to 32Cache, the current time in milliseconds and
        // its list index, keeping the extension from the last dot: "/dcim/照片.jpg" at index 1
        // becomes "/dcim/32Cache<millis>_1.jpg". The index keeps names apart within one
        // millisecond.
        images?.forEachIndexed { index, imageItem ->
            try {
                val path = imageItem.path
                val preFilePath = path.substring(0, path.lastIndexOf(File.separator))
                val suffix = path.substring(path.lastIndexOf("."), path.length)
                val newName = "32Cache${Date().time}_$index"
                val preFile = File(path)
                val newFile = File(preFilePath + File.separator + newName + suffix)
                // A failed rename leaves the item's old path, so the upload goes on with it; a
                // path without a separator or a dot throws in substring and is skipped by the
                // catch.
                if (!preFile.renameTo(newFile)) {
                    return@forEachIndexed
                }
                imageItem.path = newFile.absolutePath
                imageItem.name = newName
                FileUtils.refreshPhoto(newFile.absolutePath)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    //执行上传图片
    fun uploadPicsTask(images: ArrayList<ImageItem>, isAppend: Boolean) {
        LoaderDialog.showLoading(delegate)
        ThreadUtils.runOnSubThread {
            val mImgList: ArrayList<String> = ArrayList()

            images.forEachIndexed { _, imageItem ->
                try {
                    val path = imageItem.path
                    val loadFile = zipBitmap(path)
                    // execute() without a callback posts synchronously on this worker, so the
                    // pictures go up one at a time in list order.
                    val result = OkGo.post<String>(Address.UP_IMAGE_NET)
                        .tag(delegate)
                        .params("base", "mavendemo")
                        .params("param", "appavatar")
                        .params("fileupload", loadFile, loadFile.name)
                        .execute()
                    val resultString = result.body?.string()
                    // A URL is added only for a successful response with a non-blank body; a body
                    // without "http" is taken as a path and gets the static host prefix.
                    if (result.isSuccessful) {
                        if (!resultString.isNullOrBlank()) {
                            if (!resultString.contains("http")) {
                                mImgList.add("https://static.school.example" + resultString)
                            } else {
                                mImgList.add(resultString)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            ThreadUtils.runOnUIThread {
                LoaderDialog.stopAllLoading()
                // If any picture threw, failed or came back blank, the counts differ (3 pictures,
                // 2 URLs) and the whole batch is reported failed with the original items.
                if (mImgList.size == images.size) {
                    delegate.onUploadImagesSuccess(mImgList, isAppend)
                } else {
                    delegate.onUploadImagesFail(images, isAppend, "上传图片失败，请检查网络环境并重试")
                }
            }
        }
    }

    //压缩图片临时文件
    private fun zipBitmap(path: String): File {
        val zipBitmap = ImageUtils.zipBitmapFile(
            path,
            1000,
            1000
        )
        val newPath =
            delegate.requireContext().cacheDir.absolutePath + File.separator
        val name = path.substring(path.lastIndexOf(File.separator) + 1, path.lastIndexOf("."))
        val suffix = path.substring(path.lastIndexOf("."))
        // For "/a/b/c.jpg", the compressed copy is written to the app cache folder as "c_zip.jpg".
        return ImageUtils.bitmapToFile(zipBitmap, newPath, "${name}_zip$suffix")
    }

    //请求文字识别
    fun getTextRecognitionResult(imagePath: String) {
        // Compression runs on the calling thread, before the request starts.
        val loadFile = zipBitmap(imagePath)

        val request = OkGo.post<TextRecognitionBean>(Address.GET_TEXT_RECOGNITION)
            .tag(delegate)
            .params("file", loadFile, loadFile.name)
        request.execute(object : LoaderNetCallBacks<TextRecognitionBean>(delegate, true) {

            override fun onResult(result: TextRecognitionBean) {
                if (result.desc == "success") {
                    val block = result.data.block
                    delegate.onRecognitionSuccess(block)
                } else {
                    delegate.onRecognitionFail(imagePath, "文字识别失败，请检查网络环境并重试")
                }
            }

            // LoaderNetCallBacks also routes an empty body here, so an empty reply is reported as
            // a network error too.
            override fun onError(response: Response<TextRecognitionBean>) {
                delegate.onRecognitionFail(imagePath, "网络错误")
            }
        })
    }

    /**
     * Sends the answer text and the reference text (the question's analysis) to the AI
     * correction service. An empty answer still gets a result, marked not valid.
     */
    fun aiCorrect(userAnswerText: String, referenceText: String) {
        OkGo.post<AiCorrectBean>(Address.AI_CORRECT)
            .tag(delegate)
            .params("userAnswerText", userAnswerText)
            .params("referenceText", referenceText)
            .execute(object : LoaderNetCallBacks<AiCorrectBean>(delegate, false) {
                override fun onResult(result: AiCorrectBean) {
                    // isNotBlank makes an answer of only spaces count as not valid as well.
                    delegate.onAiCollectSuccess(userAnswerText, result, userAnswerText.isNotBlank())
                }

                override fun onError(response: Response<AiCorrectBean>) {
                    delegate.onAiCorrectError("AI批改失败，请检查网络环境并重试")
                }
            })
    }
}
