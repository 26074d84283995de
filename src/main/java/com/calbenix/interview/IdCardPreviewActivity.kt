/*
 * Photographs one side of an ID card through the camera view, then shrinks, rotates and crops the
 * shot, saves it as a JPEG and uploads it. The back side returns the uploaded URL straight away.
 * The front side goes on to an OCR call and then a check call, and returns the URL with the name,
 * number and sex. Each request is started only from the previous callback's success branch:
 * uploadImage, then imageOCR, then checkImage. The shared mIsSavingPhoto flag blocks new shots
 * while this chain runs, and every failure branch stops the loader and clears the flag.
 */
package com.calbenix.interview

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import com.lzy.okgo.OkGo
import com.calbenix.application.InterviewApplication
import com.calbenix.base.BaseActivity
import com.calbenix.interview.databinding.ActivityIdCardPreviewBinding
import com.calbenix.model.IdCardORCBean
import com.calbenix.model.NewUploadImageBean
import com.calbenix.model.PublicBean
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.BitmapUtils
import com.calbenix.utils.FileUtils
import com.calbenix.utils.PhotoUtils
import com.calbenix.utils.TextUtil
import com.calbenix.utils.ToastUtils
import com.calbenix.view.dialog.BaseTipDialog
import com.calbenix.view.loading.LoaderDialog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.min

class IdCardPreviewActivity : BaseActivity() {

    companion object {
        const val TYPE_FONT_SIDE = 101
        const val TYPE_REVERSE_SIDE = 102
        const val KEY_TYPE = "KEY_TYPE"

        /**
         * The side type is used both as the extra and as the request code, so the caller's
         * onActivityResult can tell the sides apart by requestCode (101 or 102). A null activity
         * starts nothing.
         */
        fun startAction(context: Activity?, type: Int) {
            if (context == null) return
            val intent = Intent(context, IdCardPreviewActivity::class.java)
            intent.putExtra(KEY_TYPE, type)
            context?.startActivityForResult(intent, type)
        }
        /**
         * 拍照上传成功的照片路径回调
         */
        const val KEY_PHOTO_PATH = "KEY_PHOTO_PATH"
        /**
         * KEY_NAME, KEY_ID_CARD_NO and KEY_SEX are filled only after the front side passes
         * checkImage; a back-side result carries only KEY_PHOTO_PATH.
         */
        const val KEY_NAME = "KEY_NAME"
        const val KEY_ID_CARD_NO = "KEY_ID_CARD_NO"
        const val KEY_SEX = "KEY_SEX"

        /**
         * Upper bound for the shorter edge of a decoded photo; the scaling code uses the literal
         * 1080F, which matches this value.
         */
        const val MAX_ACCEPT_SIZE = 1080
    }

    private lateinit var binding: ActivityIdCardPreviewBinding
    private var mType = TYPE_FONT_SIDE
    /**
     * Set when a capture starts and cleared only on failure branches, so taps are ignored until
     * the chain fails or the activity finishes.
     */
    private var mIsSavingPhoto = false
    /**
     * Kept in a field so the listener can remove itself from inside its own callback.
     */
    private lateinit var mViewListener: OnGlobalLayoutListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIdCardPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    /**
     * The name joins "IDCardImage", a timestamp formatted as _yyyyMMdd_HHmmss, an underscore and
     * the user id, under FileUtils.LOG_PATH. Two shots by the same user in the same second get the
     * same path, and the later one overwrites the earlier.
     */
    private fun createImageFilePath(): String {
        val timeStamp = SimpleDateFormat("_yyyyMMdd_HHmmss", Locale.CHINA).format(Date())
        val fileName = "IDCardImage$timeStamp" + "_" + SpUtils.getUserId()
        return FileUtils.LOG_PATH + File.separator + fileName + ".jpg"
    }

    private fun initView() {
        // A missing extra falls back to the front side.
        mType = intent.getIntExtra(KEY_TYPE, TYPE_FONT_SIDE)
        binding.ivBack.setOnClickListener { finish() }
        if (mType == TYPE_FONT_SIDE) {
            binding.tvTip.text = "身份证 头像面 置于框内，方向朝上，横屏拍照"
        } else {
            binding.tvTip.text = "身份证 国徽面 置于框内，方向朝上，横屏拍照"
        }
        binding.flTakePhoto.setOnClickListener {
            if (!mIsSavingPhoto) {
                // Without a camera the tap returns before the flag or the loader is set, so
                // nothing needs resetting.
                val camera = binding.vcvContent.camera ?: return@setOnClickListener
                mIsSavingPhoto = true
                LoaderDialog.showLoading(this)
                val params = camera.parameters
                // Index 0 of pictureSize is passed as width and index 1 as height to
                // setPictureSize.
                params.setPictureSize(
                    binding.vcvContent.pictureSize[0],
                    binding.vcvContent.pictureSize[1]
                )
                camera.parameters = params
                camera.takePicture(null, null) { bytes, _ ->
                    val originBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    val height = originBitmap.height
                    val width = originBitmap.width
                    // Only the shorter edge decides. For example, 4000x3000 has a shorter edge of
                    // 3000, which is above 1080, so the scale is 0.36 and the result is 1440x1080.
                    // For 1920x1080 the shorter edge is not above 1080, so the bitmap is kept as
                    // is.
                    val bitmap = if (min(height, width) > MAX_ACCEPT_SIZE) {
                        //大于最大值，则需要缩放
                        val scale = 1080F / min(height, width)
                        BitmapUtils.changeBitmapSize(
                            originBitmap,
                            (width * scale).toInt(),
                            (height * scale).toInt()
                        )
                    } else {
                        originBitmap
                    }
                    // The path is made now but written only after the crop; the rotation angle
                    // that follows is the view's camBackAngle minus 90.
                    val savePath = createImageFilePath()
                    //根据相机方向，旋转
                    val rotateBitmap = PhotoUtils.rotateImageView(
                        binding.vcvContent.camBackAngle - 90, bitmap
                    )
                    //以可见区域为中心裁剪
                    //先计算缩放比例
                    val screenHeight = resources.getDimension(R.dimen.x540)
                    val previewHeight = resources.getDimension(R.dimen.x750)
                    // The crop height is the rotated height scaled by the ratio of the two dimens.
                    // For example, if they resolved to 540 and 750, a rotated height of 1080 would
                    // give 777.
                    val cutHeight = (rotateBitmap.height * (screenHeight / previewHeight)).toInt()
                    // The width follows from the height at 951:600, so a height of 777 gives 777 /
                    // 600 × 951 = 1231.
                    val cutWidth = (cutHeight.toFloat() / 600 * 951).toInt()
                    //以屏幕区域裁剪，两边的宽度是不可见的
                    var cutLeft = rotateBitmap.width / 2 - cutWidth / 2
                    // The window is centred on the rotated bitmap; the next two lines clamp only
                    // negative starts.
                    var cutTop = rotateBitmap.height / 2 - cutHeight / 2
                    if (cutLeft < 0) cutLeft = 0
                    if (cutTop < 0) cutTop = 0
                    val resultBitmap =
                        Bitmap.createBitmap(rotateBitmap, cutLeft, cutTop, cutWidth, cutHeight)

                    // Written at JPEG quality 90 to the path built above.
                    BitmapUtils.save(resultBitmap, File(savePath), 90)
                    //保存后延迟上传
                    binding.vcvContent.postDelayed({
                        uploadImage(savePath)
                    }, 1000)

                }
            }
        }

        initMask()
    }

    /**
     * Sends a multipart post with the field card=idCard and the saved file. It is tagged with this
     * activity, so it can be cancelled by that tag.
     */
    private fun uploadImage(filePath: String) {
        val imageFile = File(filePath)
        OkGo.post<NewUploadImageBean>(Address.UPLOAD_USER_ID_CARD_PIC)
            .tag(this)
            .params("card", "idCard")
            .params("file", imageFile, imageFile.name)
            .execute(object :
                SimpleJsonCallback<NewUploadImageBean, IdCardPreviewActivity>(this, false) {
                override fun onResult(result: NewUploadImageBean) {
                    // A blank or missing URL counts as a failure, like a network error.
                    if (result.url.isNullOrBlank()) {
                        LoaderDialog.stopLoading()
                        ToastUtils.showToast("网络错误")
                        mIsSavingPhoto = false
                    } else {
                        //上传图片成功
                        if (mType == TYPE_FONT_SIDE) {
                            //正面，进行图片OCR校验
                            imageOCR(result.url!!)
                        } else {
                            //反面，直接返回结果
                            LoaderDialog.stopLoading()
                            // Back side: no OCR step, so the result holds only the uploaded URL.
                            val data = Intent()
                            data.putExtra(KEY_PHOTO_PATH, result.url)
                            setResult(Activity.RESULT_OK, data)
                            finish()
                        }
                    }
                }

                // Network errors show a toast and keep the screen open, so the user can tap to
                // shoot again.
                override fun afterError() {
                    LoaderDialog.stopLoading()
                    ToastUtils.showToast("网络错误")
                    mIsSavingPhoto = false
                }
            })
    }

    /**
     * Posts the uploaded URL and the user id. The loader from the capture stays up and is stopped
     * only in a branch that ends the chain.
     */
    private fun imageOCR(imageUrl: String) {
        OkGo.post<PublicBean<IdCardORCBean>>(Address.USER_ID_CARD_IMAGE_OCR)
            .params("imgPath", imageUrl)
            .params("userId", SpUtils.getUserId())
            .execute(object :
                SimpleJsonCallback<PublicBean<IdCardORCBean>, IdCardPreviewActivity>(this, false) {
                override fun onResult(result: PublicBean<IdCardORCBean>) {
                    // A failed flag or a missing entity ends the chain with a fixed message.
                    if (!result.success || result.entity == null) {
                        LoaderDialog.stopLoading()
                        showErrorTip("图片校验失败，请重新上传")
                        mIsSavingPhoto = false
                    } else {
                        // OCR counts as usable only when the name and the id number are non-empty
                        // and a sex is given. Otherwise the server message is shown.
                        if (!TextUtil.isNotEmpty(result.entity!!.name) ||
                            !TextUtil.isNotEmpty(result.entity!!.idcardno) ||
                            result.entity!!.sex == null
                        ) {
                            LoaderDialog.stopLoading()
                            showErrorTip(result.message)
                            mIsSavingPhoto = false
                        } else {
                            //进行身份证照片校验
                            checkImage(
                                result.entity!!.name!!,
                                result.entity!!.idcardno!!,
                                result.entity!!.sex!!,
                                imageUrl
                            )
                        }
                    }
                }

                override fun afterError() {
                    LoaderDialog.stopLoading()
                    ToastUtils.showToast("网络错误")
                    mIsSavingPhoto = false
                }

            })
    }

    /**
     * Only the name and the card number are sent; sex and imageUrl are passed through unchanged
     * into the result.
     */
    private fun checkImage(name: String, idCardNo: String, sex: String, imageUrl: String) {
        OkGo.post<PublicBean<Any>>(Address.USER_ID_CARD_IMAGE_CHECK)
            .params("name", name)
            .params("cardNo", idCardNo)
            .execute(object :
                SimpleJsonCallback<PublicBean<Any>, IdCardPreviewActivity>(this, false) {
                override fun onResult(result: PublicBean<Any>) {
                    // On success the result carries all four extras and the screen closes.
                    if (result.success) {
                        LoaderDialog.stopLoading()
                        //校验通过，流程继续
                        val data = Intent()
                        data.putExtra(KEY_PHOTO_PATH, imageUrl)
                        data.putExtra(KEY_NAME, name)
                        data.putExtra(KEY_ID_CARD_NO, idCardNo)
                        data.putExtra(KEY_SEX, sex)
                        setResult(Activity.RESULT_OK, data)
                        finish()
                    } else {
                        LoaderDialog.stopLoading()
                        //校验失败，流程结束，请联系销售人员处理
                        showErrorTip("实名认证不通过，请联系销售人员处理！")
                        mIsSavingPhoto = false
                    }
                }

                override fun afterError() {
                    LoaderDialog.stopLoading()
                    ToastUtils.showToast("网络错误")
                    mIsSavingPhoto = false
                }

            })
    }

    /**
     * The dialog cannot be cancelled. Its go button dismisses it and finishes the activity without
     * calling setResult, so OCR and check failures close the screen with the default cancelled
     * result. Network failures, by contrast, only show a toast.
     */
    private fun showErrorTip(errorMsg: String) {
        val dialog = BaseTipDialog(this, 1)
        dialog.setCancelable(false)
        dialog.show()
        dialog.setTitle("提示")
        dialog.setCon(errorMsg)
        dialog.setGoTxt("我知道了")
        dialog.setOnBtnClickListener(object : BaseTipDialog.OnBtnClickListener {
            override fun go() {
                dialog.dismiss()
                finish()
            }

            override fun cancel() {
                dialog.dismiss()
            }
        })
    }

    /**
     * Runs once after the first layout pass and sets flContent's height to the sum of the x700 and
     * x156 dimens.
     */
    private fun initMask() {
        val rootView = window.decorView.findViewById<View>(android.R.id.content)
        //监听控件绘制状态,当控件已经绘制出来时调用
        mViewListener = OnGlobalLayoutListener {
            // The listener is removed first, so the height is applied only once even when later
            // layouts happen.
            rootView.viewTreeObserver.removeOnGlobalLayoutListener(mViewListener)//移除监听
            val params = binding.flContent.layoutParams
            // The dimens are read through the application instance, which the !! requires to be
            // set.
            val resources = InterviewApplication.sInstance!!.resources
            params.height = (resources.getDimension(R.dimen.x700) + resources
                .getDimension(R.dimen.x156)).toInt()
            binding.flContent.layoutParams = params
        }
        rootView.viewTreeObserver.addOnGlobalLayoutListener(mViewListener)
    }
}
