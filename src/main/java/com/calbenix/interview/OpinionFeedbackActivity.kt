/*
 * Collects a feedback message, one of four categories, an optional contact number and up to three
 * images, then submits them. The confirm button checks login and non-empty text and calls
 * uploadPics, which checks image file names and may offer to rename them. uploadPicsTask then
 * compresses and posts each image on a background thread and returns to the UI thread. There it
 * either builds the feedback request with comma-joined image URLs or shows a retry dialog.
 * mSelImageList is shared by the picker adapter, onActivityResult and the upload path, while mType
 * and mContent are set by UI handlers and read when the request is built.
 */
package com.calbenix.interview

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.example.screenpixellibrary.ScreenSpUtils
import com.gyf.immersionbar.ImmersionBar
import com.imagepicker.ImagePicker
import com.imagepicker.bean.ImageItem
import com.imagepicker.ui.ImageGridActivity
import com.imagepicker.ui.ImagePreviewDelActivity
import com.lzy.okgo.OkGo
import com.calbenix.adapter.FeedBackImagePickerAdapter
import com.calbenix.adapter.TextAdapter
import com.calbenix.base.BaseActivity
import com.calbenix.interview.databinding.ActivityOpinionFeedbackBinding
import com.calbenix.net.SimpleStringCallback
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.FileUtils
import com.calbenix.utils.ImageUtils
import com.calbenix.utils.ThreadUtils
import com.calbenix.view.dialog.BaseTipDialog
import com.calbenix.view.dialog.SelectDialog
import com.calbenix.view.loading.LoaderDialog
import java.io.File

/**
 *  意见反馈页面
 */
class OpinionFeedbackActivity : BaseActivity() {

    private lateinit var binding: ActivityOpinionFeedbackBinding

    /**
     * Read once in initView from the launching intent; when true the third category is preselected
     * and the text box is prefilled from the intent.
     */
    private var isFromVideo = false //是否是 从视频页面传过来 --视频反馈

    /**
     * 反馈类型，对应四个选项(0~3)，默认值为0
     */
    private var mType = 0

    /**
     * Built in initImagePicker over mSelImageList and told of every later change through
     * setImages.
     */
    private lateinit var mPicAdapter: FeedBackImagePickerAdapter
    /**
     * Declared val, so this one instance is cleared and refilled rather than replaced, and the
     * adapter, the result handler and the upload path always work on the same list.
     */
    private val mSelImageList: ArrayList<ImageItem> = ArrayList<ImageItem>() //当前选择的所有图片
    /**
     * Also sets the picker limit: with 1 image already chosen, the next pick allows 3 - 1 = 2.
     */
    private val mMaxImageCount: Int = 3 //允许选择图片最大数
    /**
     * onItemClick treats this position as the add tile; any other position is taken as an index
     * into the adapter's images and opens the preview.
     */
    private val IMAGE_ITEM_ADD = -1

    /**
     * Lets onActivityResult tell picker results apart from preview results.
     */
    private val REQUEST_CODE_SELECT = 100
    private val REQUEST_CODE_PREVIEW = 101

    /**
     * Kept as a field because onUploadImagesSuccess reads it after the background upload finishes,
     * not inside the click handler that sets it.
     */
    private var mContent = ""


    /**
     * The binding must be inflated before setTopMargin and initView, since both reach views
     * through it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOpinionFeedbackBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        setTopMargin()
        initView() // 初始化参数
        initData()
    }

    private fun setTopMargin() {
        ImmersionBar.with(this)
            .transparentStatusBar()  //透明状态栏
            .navigationBarColor(R.color.White) //导航栏颜色
            .statusBarDarkFont(true)   //状态栏字体是深色
            .init()
        // The cast requires the title view's parent to be a RelativeLayout; the margin is written
        // into the existing params object, e.g. a 80px status bar gives a 96px top margin.
        val params = binding.titleView.layoutParams as RelativeLayout.LayoutParams
        //顶部留出状态栏高度的1.2倍
        params.topMargin = (ScreenSpUtils.getStatusBarHeight() * 1.2).toInt()
    }

    fun initView() {

        binding.ivBack.setOnClickListener { finish() }

        binding.tvFeedBackContent.addTextChangedListener(object : TextAdapter() {
            override fun afterTextChanged(s: Editable) {
                // Counts the raw text length, so spaces and line breaks are included.
                binding.tvWordCount.text = "已写" + s.length + "个字"
            }
        })


        //默认选中第一项
        refreshRadioButtonBg(R.id.rb_type_1)
        // Any id other than the first three maps to 3, so the fourth button gives category 3; the
        // new id is then passed on to restyle all buttons.
        binding.rgFeedBackType.setOnCheckedChangeListener { group, i ->
            mType = when (i) {
                R.id.rb_type_1 -> 0
                R.id.rb_type_2 -> 1
                R.id.rb_type_3 -> 2
                else -> 3
            }
            refreshRadioButtonBg(i)
        }

        binding.tvFeedBackConfirm.setOnClickListener {
            // A logged-out user is sent to login and nothing is submitted; the typed text stays in
            // the box.
            if (CommonUtils.isLogout()) {
                startActivity(Intent(this,LoginActivity::class.java))
                return@setOnClickListener
            }
            // Trimmed so that text made only of whitespace is rejected as empty.
            mContent = binding.tvFeedBackContent.text.toString().trim()
            if (TextUtils.isEmpty(mContent)) {
                CommonUtils.showErrorTip("反馈内容为空")
                return@setOnClickListener
            }
            // Called even with no images; uploadPics then goes straight to sending the feedback.
            uploadPics(mSelImageList)
        }

        // Runs after the check listener is attached, so check() below fires it, setting mType to 2
        // and restyling the buttons; setText also updates the word counter.
        isFromVideo = intent.getBooleanExtra("isFromVideo", false)
        if (isFromVideo) {
            binding.rgFeedBackType.check(R.id.rb_type_3)
            binding.tvFeedBackContent.setText(intent.getStringExtra("fromVideoInfo"))
        }
    }


    private fun initData() {
        initImagePicker()
    }


    //更新RB样式
    private fun refreshRadioButtonBg(checkedId: Int) {
        // Each of the four buttons is styled on its own test, so any call restyles all four: the
        // matching one gets the selected background and green text, the rest are reset.
        if (checkedId == R.id.rb_type_1) {
            binding.rbType1.setBackgroundResource(R.drawable.choose_item_bg_selected_new)
            binding.rbType1.setTextColor(resources.getColor(R.color.GreenP_zhibo))
        } else {
            binding.rbType1.setBackgroundResource(R.drawable.choose_item_bg_new)
            binding.rbType1.setTextColor(resources.getColor(R.color.plan_grey))
        }

        if (checkedId == R.id.rb_type_2) {
            binding.rbType2.setBackgroundResource(R.drawable.choose_item_bg_selected_new)
            binding.rbType2.setTextColor(resources.getColor(R.color.GreenP_zhibo))
        } else {
            binding.rbType2.setBackgroundResource(R.drawable.choose_item_bg_new)
            binding.rbType2.setTextColor(resources.getColor(R.color.plan_grey))
        }

        if (checkedId == R.id.rb_type_3) {
            binding.rbType3.setBackgroundResource(R.drawable.choose_item_bg_selected_new)
            binding.rbType3.setTextColor(resources.getColor(R.color.GreenP_zhibo))
        } else {
            binding.rbType3.setBackgroundResource(R.drawable.choose_item_bg_new)
            binding.rbType3.setTextColor(resources.getColor(R.color.plan_grey))
        }

        if (checkedId == R.id.rb_type_4) {
            binding.rbType4.setBackgroundResource(R.drawable.choose_item_bg_selected_new)
            binding.rbType4.setTextColor(resources.getColor(R.color.GreenP_zhibo))
        } else {
            binding.rbType4.setBackgroundResource(R.drawable.choose_item_bg_new)
            binding.rbType4.setTextColor(resources.getColor(R.color.plan_grey))
        }
    }

    //初始化选图控件
    private fun initImagePicker() {
        // Cleared before the adapter is created, so the grid always starts empty.
        mSelImageList.clear()
        mPicAdapter = FeedBackImagePickerAdapter(this, mSelImageList, mMaxImageCount)
        mPicAdapter.setOnItemClickListener { view, position -> onItemClick(position) }

        // Three columns, matching the three-image limit.
        binding.rvImages.layoutManager = GridLayoutManager(this, 3)
        binding.rvImages.setHasFixedSize(true)
        binding.rvImages.adapter = mPicAdapter
        binding.rvImages.isNestedScrollingEnabled = false
        binding.rvImages.isFocusableInTouchMode = false
    }


    private fun onItemClick(position: Int) {
        if (position == IMAGE_ITEM_ADD) {
            val mImgData: MutableList<String> = ArrayList()
            mImgData.add("拍照")
            mImgData.add("相册")
            showDialog(
                SelectDialog.SelectDialogListener { view, tv, itemPosition, id ->
                    when (itemPosition) {
                        0 -> {
                            // 跳转到拍照界面，可选数量为剩余数量
                            ImagePicker.getInstance().setSelectLimit(mMaxImageCount - mSelImageList.size)
                            val intent = Intent(this, ImageGridActivity::class.java)
                            intent.putExtra("TAKE", true) // 是否是直接打开相机
                            startActivityForResult(intent, REQUEST_CODE_SELECT)
                        }
                        1 -> {
                            // 跳转到图片选择界面
                            ImagePicker.getInstance().setSelectLimit(mMaxImageCount - mSelImageList.size)
                            val intent = Intent(this, ImageGridActivity::class.java)
                            startActivityForResult(intent, REQUEST_CODE_SELECT)
                        }
                    }
                }, mImgData
            ).show()
        } else {
            // The preview gets the adapter's full list and the tapped position; its edited list
            // comes back under REQUEST_CODE_PREVIEW.
            val intent = Intent(this, ImagePreviewDelActivity::class.java)
            intent.putExtra(
                "extra_image_items",
                (mPicAdapter.images as ArrayList<ImageItem>)
            )
            intent.putExtra("selected_image_position", position)
            intent.putExtra("extra_from_items", true)
            startActivityForResult(intent, REQUEST_CODE_PREVIEW)
        }
    }


    /**
     * 底部选图样式
     */
    private fun showDialog(listener: SelectDialog.SelectDialogListener, names: List<String>): SelectDialog {
        return SelectDialog(this, R.style.TransparentFrameWindowStyle, listener, names)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Each branch acts only when the request code matches its own screen, so a result code
        // arriving with the other request is ignored.
        if (resultCode == 1004) { // selection
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                val images = data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>?
                if (images != null) {
                    if (!images.isEmpty()) {
                        // New picks are appended to the existing images rather than replacing
                        // them.
                        mSelImageList.addAll(images)
                        mPicAdapter.setImages(mSelImageList)
                    }
                }

            }
        } else if (resultCode == 1005) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                val images = data.getSerializableExtra("extra_image_items") as ArrayList<ImageItem>?
                if (images != null) {
                    //对于判断逻辑：图片数量是否一致，以及不一致时，图片地址是否一致
                    if (!isImageSame(images)) {
                        // The list is replaced only when the preview returns something different,
                        // which avoids needless adapter refreshes.
                        mSelImageList.clear()
                        mSelImageList.addAll(images)
                        mPicAdapter.setImages(mSelImageList)
                    }
                }
            }
        }

    }

    /**
     * Order matters: the same paths in a different order count as different, as does a changed
     * size at any index.
     */
    private fun isImageSame(targetImages: ArrayList<ImageItem>): Boolean {
        if (mSelImageList.size != targetImages.size) {
            return false
        }
        for (index in targetImages.indices) {
            if (mSelImageList[index].path != targetImages[index].path || mSelImageList[index].size != targetImages[index].size)
                return false
        }
        return true
    }

    //上传图片-----------------------------------------------

    fun uploadPicsTask(images: ArrayList<ImageItem>?) {
        // The loading dialog is shown on the UI thread before the background work and closed only
        // after the whole loop.
        LoaderDialog.showLoading(this)

        ThreadUtils.runOnSubThread {
            // 存储上传结果的列表
            val successfulUploads = ArrayList<String>()

            // Images are uploaded one after another; an exception for one item is caught below and
            // the loop moves on to the next.
            for (item in images!!) {
                try {
                    val path = item.path
                    val file = zipBitmap(path)

                    // 同步执行POST请求
                    val response = OkGo.post<String>(Address.UP_IMAGE_NET)
                        .tag(this)
                        .params("base", "mavendemo")
                        .params("param", "appavatar")
                        .params("fileupload", file, file.name)
                        .execute()
                    // Deletes the compressed copy in the cache folder; the user's original image
                    // file is not touched.
                    file.delete()

                    // 获取响应体并读取字符串
                    val responseBody = response.body
                    val result: String? = responseBody?.string()
                    // 检查响应状态和结果
                    if (response.isSuccessful) {
                        // A blank body is skipped without adding a URL, so that item counts as
                        // failed in the final comparison.
                        if (result.isNullOrBlank()) {
                            continue // 如果结果为空，继续处理下一项
                        }

                        // A body containing "http" is used as a full URL; otherwise it is treated
                        // as a path and prefixed with a fixed base address.
                        val imageUrl = if (result.contains("http")) {
                            result
                        } else {
                            "https://static.cdn.example$result"
                        }

                        successfulUploads.add(imageUrl)
                    }
                } catch (e: Exception) {
                    e.printStackTrace() // 处理异常
                }
            }

            // 上传完成后执行的代码
            ThreadUtils.runOnUIThread {
                LoaderDialog.stopAllLoading()
                // All or nothing: with 3 images and 2 successes the fail dialog appears, and retry
                // uploads all 3 again.
                if (successfulUploads.size == images!!.size) {
                    onUploadImagesSuccess(successfulUploads)
                } else {
                    onUploadImagesFail(images,"上传图片失败，请检查网络环境并重试")
                }
            }
        }
    }

    /**
     * Returns true for a null list or for paths made only of allowed characters, and false at the
     * first bad character found.
     */
    private fun checkImageName(mSelImageList: ArrayList<ImageItem>?): Boolean {
        if (mSelImageList != null) {
            for (item in mSelImageList) {
                val p = item.path
                for (s in p.indices) {
                    val c = p[s]
                    // Rejects control characters below 0x20 except tab, and every character from
                    // 0x7F up, which includes any non-ASCII letter such as Chinese text.
                    if ((c.code <= 0x1F && c.code != 0x9) || c.code >= 0x7F) {
                        return false
                    }
                }
            }
        }
        return true
    }


    /**
     * Renames each file in its own folder to "32Cache" plus the current millis, the index and the
     * old extension, e.g. "/x/图.jpg" at index 1 becomes "/x/32Cache<millis>_1.jpg". The index
     * keeps names apart when the millis repeat. Items are changed in place, so the caller's list
     * holds the new paths, and a failed rename leaves that item as it was.
     */
    fun changeImageName(images: ArrayList<ImageItem>?) {
        if (images != null) {
            for ((index, item) in images.withIndex()) {
                try {
                    val path = item.path
                    // A path with no "." makes substring throw; the catch skips that item.
                    val p = path.substring(0, path.lastIndexOf(File.separator))
                    val p1 = path.substring(path.lastIndexOf("."), path.length)
                    val currentTime = System.currentTimeMillis()
                    val newName = "32Cache${currentTime}_$index"
                    val oldFile = File(path)
                    val newFile = File(p + File.separator + newName + p1)
                    if (!oldFile.renameTo(newFile)) continue
                    item.path = newFile.absolutePath
                    item.name = newName
                    FileUtils.refreshPhoto(newFile.absolutePath)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    fun uploadPics(images: ArrayList<ImageItem>?) {
        // A null or empty list skips uploading and goes straight to the success path with no URLs.
        if (images != null && images.isNotEmpty()) {
            if (checkImageName(images)) {
                uploadPicsTask(images)
            } else {
                // Confirming renames and then uploads without checking the names again; cancelling
                // leaves the feedback unsent.
                val dialog = BaseTipDialog(this@OpinionFeedbackActivity, 2)
                dialog.setCancelable(false)
                dialog.show()
                dialog.setTitle("提示")
                dialog.setCon("待上传图片的文件名中含有非法字符，是否允许本程序修改图片名？")
                dialog.setGoTxt("确定")
                dialog.setCancelTxt("取消")
                dialog.setOnBtnClickListener(object : BaseTipDialog.OnBtnClickListener {
                    override fun go() {
                        dialog.dismiss()
                        changeImageName(images)
                        uploadPicsTask(images)
                    }

                    override fun cancel() {
                        dialog.dismiss()
                    }
                })
            }
        } else {
            onUploadImagesSuccess(ArrayList())
        }
    }


    /**
     * 修改图片尺寸大小   缩放
     */
    private fun zipBitmap(path: String): File {
        val bitmap = ImageUtils.zipBitmapFile(path, 1000, 1000)
        val folderPath = cacheDir.absolutePath + File.separator
        // Example: "/sdcard/DCIM/a.jpg" gives name "a" and suffix ".jpg".
        // The output file is "a_zip.jpg" in the app cache folder. A path with no "." throws here, and the
        // upload loop counts that as a failed item.
        val fileName = path.substring(path.lastIndexOf(File.separator) + 1, path.lastIndexOf("."))
        val fileSuffix = path.substring(path.lastIndexOf("."))
        return ImageUtils.bitmapToFile(bitmap, folderPath, fileName + "_zip" + fileSuffix)
    }

    /**
     * 上传图片成功回调处理
     * @param imageUrls 上传图片结果
     */
    private fun onUploadImagesSuccess(imageUrls: ArrayList<String>) {
        // An empty phone field falls back to the stored user phone.
        val mPhoneNumber = if (binding.tvFeedBackPhoneContent.text.isEmpty()) {
            SpUtils.getUserPhone()
        } else {
            binding.tvFeedBackPhoneContent.text.toString()
        }

        // With no URLs the image argument is left out, so getHelpFeedback uses its default value.
        if (imageUrls.isNotEmpty()) {
            val imageUrlString = imageUrls.joinToString(",") // 使用逗号分隔
            getHelpFeedback(mContent, mPhoneNumber, mType, imageUrlString)
        } else {
            getHelpFeedback(mContent, mPhoneNumber, mType)
        }

    }


    /**
     * 上传图片异常回调处理
     * @param images 待上传的图片
     * @param errorMsg 错误信息
     */
    private fun onUploadImagesFail(images: ArrayList<ImageItem>, errorMsg: String) {
        // Retry passes the same list back to uploadPics, so the name check and the upload of every
        // image run again.
        val dialog = BaseTipDialog(this@OpinionFeedbackActivity, 2)
        dialog.setCancelable(false)
        dialog.show()
        dialog.setTitle("提示")
        dialog.setCon(errorMsg)
        dialog.setGoTxt("重试")
        dialog.setCancelTxt("取消")
        dialog.setOnBtnClickListener(object : BaseTipDialog.OnBtnClickListener {
            override fun go() {
                dialog.dismiss()
                uploadPics(images)
            }
            override fun cancel() {
                dialog.dismiss()
            }
        })
    }

    //上传图片---------------------------


    private fun getHelpFeedback(content: String, contact: String, type: Int,imageUrlsStr: String = "") {
        // feedbackCategory carries mType (0 to 3); on a result the page shows a thanks tip and
        // closes.
        getSimplePostRequest(
            Address.HELP_FEEDBACK,
            "userFeedback.userId", SpUtils.getUserId(),
            "contact", contact,
            "userFeedback.content", content,
            "feedbackCategory", type,
            "feedbackPicture", imageUrlsStr
        ).execute(object : SimpleStringCallback<OpinionFeedbackActivity>(this) {
            override fun onResult(result: String) {
                CommonUtils.showSuccessTip("感谢您的反馈")
                finish()
            }
        })
    }

}
