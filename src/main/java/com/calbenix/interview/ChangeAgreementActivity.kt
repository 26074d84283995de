/*
 * Shows one editable agreement field, picked by an integer type from the launching Intent, and
 * returns the edited value to the caller. startAction puts the title, type and prior value in the
 * Intent; initData shows the matching input and fills it in; the submit button checks the input
 * and returns it under KEY_CUR_VALUE with RESULT_OK. For the ID-card type, each side's image comes
 * from a camera preview screen or an album picker. An album front image goes through upload, OCR
 * and a name check before it is kept, while the back image is kept once it uploads. The five
 * identity fields hold this state and are read when the user submits.
 */
package com.calbenix.interview

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.CursorLoader
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.view.inputmethod.InputMethodManager
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.imagepicker.ImagePicker
import com.imagepicker.bean.ImageItem
import com.imagepicker.ui.ImageGridActivity
import com.lzy.okgo.OkGo
import com.calbenix.adapter.ImageLoadAdapter
import com.calbenix.base.BaseActivity
import com.calbenix.interview.databinding.ActivityChangeAgreementBinding
import com.calbenix.model.IdCardORCBean
import com.calbenix.model.NewUploadImageBean
import com.calbenix.model.PublicBean
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.permission.Permission
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.BitmapUtils
import com.calbenix.utils.ToastUtils
import com.calbenix.view.dialog.BaseTipDialog
import com.calbenix.view.loading.LoaderDialog
import java.io.File
import kotlin.math.min
import pub.devrel.easypermissions.EasyPermissions

class ChangeAgreementActivity : BaseActivity() {

    /**
     * Set in onCreate before initView and initData run; reading it earlier throws, because it is
     * lateinit.
     */
    private lateinit var binding: ActivityChangeAgreementBinding

    /**
     * Shows the loader dialog while Glide loads an ID-card image and hides it when the load ends;
     * it is only assigned in the ID-card branch of initData and stays null for the other types.
     */
    private var mImageLoadListener: ImageLoadAdapter? = null
    /**
     * The submit listener reads this when the button is clicked, not when the listener is
     * registered, so it sees the value initData sets right after initView.
     */
    private var mType = TYPE_STRING
    /**
     * Raw prior value; its format depends on the type: plain text, "total-rank", "1"/"2"/other for
     * refund, "front,back" image paths for the ID card, or one of the fixed labels.
     */
    private var mPreValue = ""
    /**
     * Identity fields filled from launch extras on prefill, from the 101 camera result, or from
     * OCR once checkImage passes; the ID-card submit needs all three non-empty.
     */
    private var mName = ""
    private var mIdCardNo = ""
    private var mSex = ""
    /**
     * Front image, as a full URL or a local path from the camera result; empty means no front has
     * been set yet and blocks the ID-card submit.
     */
    private var mIdCardFontUrl = ""
    /**
     * Back image, set by prefill, by the 102 camera result or by a successful album upload; empty
     * blocks the ID-card submit.
     */
    private var mIdCardReverseUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate and set the content view first, because initView and initData both reach their
        // views through binding.
        binding = ActivityChangeAgreementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initView registers the listeners; initData then reads the type and shows the matching
        // controls.
        initView()
        initData()
    }

    private fun initView() {
        // A missing title extra gives null, which leaves the title text empty.
        binding.tvTitle.text = intent.getStringExtra(KEY_TITLE)

        // Back closes the screen without calling setResult, so the caller gets the platform
        // default, RESULT_CANCELED with no data.
        binding.ivBack.setOnClickListener {
            this@ChangeAgreementActivity.finish()
        }

        binding.tvAdditionButton.setOnClickListener {

            // Fresh result Intent for the extras. Each branch that fails its check shows a toast
            // and returns from the listener, so the screen stays open and no result is set.
            val intent = Intent()
            when (mType) {
                TYPE_STRING -> {
                    // The text is trimmed, so input made only of spaces counts as empty and is
                    // rejected.
                    val content = binding.etMessage.text.toString().trim()
                    if (content.isEmpty()) {
                        ToastUtils.showToast("请输入内容")
                        return@setOnClickListener
                    }

                    intent.putExtra(KEY_CUR_VALUE, content)
                }

                TYPE_NUMBER -> {
                    // Same rule as the text type: non-empty after trimming. The content is not
                    // parsed as a number here.
                    val content = binding.etMessage.text.toString().trim()
                    if (content.isEmpty()) {
                        ToastUtils.showToast("请输入内容")
                        return@setOnClickListener
                    }

                    intent.putExtra(KEY_CUR_VALUE, content)
                }

                TYPE_PHONE -> {
                    // Length is limited by the filter set in initData; here only emptiness is
                    // checked.
                    val content = binding.etMessage.text.toString().trim()
                    if (content.isEmpty()) {
                        ToastUtils.showToast("请输入内容")
                        return@setOnClickListener
                    }

                    intent.putExtra(KEY_CUR_VALUE, content)
                }

                TYPE_SCORE -> {
                    // Only emptiness is checked; the numeric keyboard comes from the inputType set
                    // in initData.
                    val content = binding.etMessage.text.toString().trim()
                    if (content.isEmpty()) {
                        ToastUtils.showToast("请输入内容")
                        return@setOnClickListener
                    }

                    intent.putExtra(KEY_CUR_VALUE, content)
                }

                TYPE_RANK -> {
                    // Both parts are required, and either one empty rejects the submit.
                    val total = binding.etTotal.text.toString().trim()
                    val rank = binding.etRank.text.toString().trim()

                    if (total.isEmpty() || rank.isEmpty()) {
                        ToastUtils.showToast("请输入内容")
                        return@setOnClickListener
                    }

                    // Joined with a dash, for example total "500" and rank "23" give "500-23", the
                    // same format initData splits to prefill the two boxes.
                    intent.putExtra(KEY_CUR_VALUE, "$total-$rank")
                }

                TYPE_REFUND_TYPE -> {
                    // Maps the checked button to a code: rb_alipay gives 1, rb_bank_card gives 2,
                    // and any other id, including -1 when nothing is checked, gives 3. This is the
                    // reverse of the prefill mapping in initData.
                    val selectedId = binding.rgRefundType.checkedRadioButtonId
                    val selectedValue = when (selectedId) {
                        R.id.rb_alipay -> 1
                        R.id.rb_bank_card -> 2
                        else -> 3
                    }
                    intent.putExtra(KEY_CUR_VALUE, "$selectedValue")
                }

                TYPE_ID_CARD -> {
                    // Checked in order: front image, then back image, then the identity fields.
                    // The first missing item decides the toast.
                    if (mIdCardFontUrl.isEmpty()) {
                        ToastUtils.showToast("请上传身份证头像面")
                        return@setOnClickListener
                    }

                    if (mIdCardReverseUrl.isEmpty()) {
                        ToastUtils.showToast("请上传身份证国徽面")
                        return@setOnClickListener
                    }

                    // The name, ID number and sex are only filled after a front image passes OCR
                    // and the check, or come from the camera result or the launch extras, so an
                    // empty one means the front side was not verified.
                    if (mName.isNotEmpty() && mIdCardNo.isNotEmpty() && mSex.isNotEmpty()) {
                        // Both images are joined with a comma, for example "a.jpg,b.jpg". initData
                        // splits this same format when the screen is opened again with the value.
                        intent.putExtra(KEY_CUR_VALUE, "$mIdCardFontUrl,$mIdCardReverseUrl")
                        intent.putExtra(KEY_NAME, mName)
                        intent.putExtra(KEY_ID_CARD_N0, mIdCardNo)
                        intent.putExtra(KEY_SEX, mSex)
                    } else {
                        ToastUtils.showToast("身份证正面照片校验失败，请重新上传")
                        return@setOnClickListener
                    }
                }

                TYPE_EDUCATION -> {
                    val selectedId = binding.rgEducation.checkedRadioButtonId
                    // Fixed labels for buttons 1 to 7; the eighth button, or no selection at all,
                    // returns the "其他" label, which initData maps back to rb_education_8.
                    val selectedValue = when (selectedId) {
                        R.id.rb_education_1 -> "博士"
                        R.id.rb_education_2 -> "硕士"
                        R.id.rb_education_3 -> "本科"
                        R.id.rb_education_4 -> "大专"
                        R.id.rb_education_5 -> "中专"
                        R.id.rb_education_6 -> "高中"
                        R.id.rb_education_7 -> "初中"
                        else -> "其他"
                    }

                    intent.putExtra(KEY_CUR_VALUE, selectedValue)
                }

                TYPE_SEX -> {
                    val selectedId = binding.rgSex.checkedRadioButtonId
                    // No selection and any id other than the two buttons both return the "其他"
                    // label. initData leaves that label unchecked on prefill.
                    val selectedValue = when (selectedId) {
                        R.id.rb_man -> "男"
                        R.id.rb_woman -> "女"
                        else -> "其他"
                    }

                    intent.putExtra(KEY_CUR_VALUE, selectedValue)
                }
            }
            // Reached by every type that passed its checks, and also when mType matches no branch;
            // then the result Intent carries no extras.
            setResult(Activity.RESULT_OK, intent)

            // Hides the soft keyboard before finishing; with no focused view the token is null.
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (imm.isActive) {
                imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
            }

            finish()
        }
    }

    private fun initData() {
        // Defaults to TYPE_STRING when the launcher gave no type.
        mType = intent.getIntExtra(KEY_TYPE, TYPE_STRING)
        // A missing prior value becomes an empty string, which leaves the inputs blank or falls
        // through to default selections.
        mPreValue = intent.getStringExtra(KEY_PRE_VALUE) ?: ""

        // Hide the shared containers first so that the branch below shows only the one its type
        // needs.
        binding.etMessage.visibility = View.GONE
        binding.rgRefundType.visibility = View.GONE
        binding.llRankContainer.visibility = View.GONE
        binding.llIdCardContainer.visibility = View.GONE

        when (mType) {
            TYPE_STRING -> {
                binding.etMessage.visibility = View.VISIBLE
                // Plain text keyboard for free-form input.
                binding.etMessage.inputType = InputType.TYPE_CLASS_TEXT
                binding.etMessage.setText(mPreValue)
            }

            TYPE_NUMBER -> {
                binding.etMessage.visibility = View.VISIBLE
                // Uses the phone keyboard class, as TYPE_PHONE does, but without a length limit.
                binding.etMessage.inputType = InputType.TYPE_CLASS_PHONE
                binding.etMessage.setText(mPreValue)
            }

            TYPE_PHONE -> {
                binding.etMessage.visibility = View.VISIBLE
                binding.etMessage.inputType = InputType.TYPE_CLASS_PHONE
                // Sets the filter before setText, so an 11-character cap also trims a longer prior
                // value to its first 11 characters.
                binding.etMessage.filters = arrayOf(InputFilter.LengthFilter(11))
                binding.etMessage.setText(mPreValue)
            }

            TYPE_SCORE -> {
                binding.etMessage.visibility = View.VISIBLE
                // Digits-only keyboard; submit still stores the raw trimmed text.
                binding.etMessage.inputType = InputType.TYPE_CLASS_NUMBER

                binding.etMessage.setText(mPreValue)
            }

            TYPE_RANK -> {
                binding.llRankContainer.visibility = View.VISIBLE

                // For example "500-23" gives ["500", "23"]; an empty value or one with extra
                // dashes, such as "1-2-3", does not give two parts and leaves both boxes empty.
                val list = mPreValue.split("-")
                if (list.size == 2) {
                    binding.etTotal.setText(list[0])
                    binding.etRank.setText(list[1])
                }
            }

            TYPE_REFUND_TYPE -> {
                binding.rgRefundType.visibility = View.VISIBLE

                // toIntOrNull makes "1" select rb_alipay and "2" select rb_bank_card; empty,
                // non-numeric or any other number selects rb_origin, which submit returns as 3.
                if (mPreValue.toIntOrNull() == 1) {
                    binding.rgRefundType.check(R.id.rb_alipay)
                } else if (mPreValue.toIntOrNull() == 2) {
                    binding.rgRefundType.check(R.id.rb_bank_card)
                } else {
                    binding.rgRefundType.check(R.id.rb_origin)
                }

                // Paint the initial selection once, then repaint on every change, because the
                // selected look is a background swap, not a checked state.
                refreshRadioButtonBg(binding.rgRefundType.checkedRadioButtonId)
                binding.rgRefundType.setOnCheckedChangeListener { _, checkedId ->
                    refreshRadioButtonBg(checkedId)
                }
            }

            TYPE_ID_CARD -> {
                binding.llIdCardContainer.visibility = View.VISIBLE

                // Expects exactly "front,back"; any other count of parts skips both the images and
                // the identity extras, leaving the fields empty.
                val list = mPreValue.split(",")
                if (list.size == 2) {
                    for ((index, item) in list.withIndex()) {
                        var imageUrl = item
                        // A part without "http" in it is taken as a server path and prefixed with
                        // a fixed host before loading and storing.
                        if (!imageUrl.contains("http")) {
                            imageUrl = "https://static.school.example$imageUrl"
                        }

                        if (index == 0) {
                            loadRoundImage(this, resources.getDimension(R.dimen.x12), imageUrl, binding.ivIdFontSide, mImageLoadListener)
                            // The upload tip stays visible only when the URL ends with ".com", so
                            // an address that is just a host counts as no image.
                            if (!imageUrl.endsWith(".com")) {
                                binding.tvFontSideTip.visibility = View.GONE
                            }

                            // The prefixed URL is stored, so submitting without changes returns
                            // full URLs, not the original relative paths.
                            mIdCardFontUrl = imageUrl
                        } else {
                            loadRoundImage(this, resources.getDimension(R.dimen.x12), imageUrl, binding.ivIdReverseSide, mImageLoadListener)
                            if (!imageUrl.endsWith(".com")) {
                                binding.tvReverseSideTip.visibility = View.GONE
                            }

                            mIdCardReverseUrl = imageUrl
                        }
                    }

                    // Identity extras are read only when two image parts were present; otherwise
                    // the fields stay empty until a new front image passes verification.
                    mName = intent.getStringExtra(KEY_NAME) ?: ""
                    mIdCardNo = intent.getStringExtra(KEY_ID_CARD_N0) ?: ""
                    mSex = intent.getStringExtra(KEY_SEX) ?: ""
                }

                // Drives the loader dialog from Glide's load callbacks; the later camera, upload
                // and check paths pass it to loadRoundImage.
                mImageLoadListener = object : ImageLoadAdapter {
                    override fun onLoadStart() {
                        LoaderDialog.showLoading(this@ChangeAgreementActivity)
                    }

                    override fun onLoadFinish() {
                        LoaderDialog.stopLoading()
                    }
                }

                // Tapping the front image checks permissions first and opens the source dialog
                // only when every needed permission is granted.
                binding.ivIdFontSide.setOnClickListener {
                    // On API 33 and above the media permissions are checked; below that the legacy
                    // external storage pair is checked. Both sets include CAMERA.
                    if (Build.VERSION.SDK_INT >= 33) {
                        if (EasyPermissions.hasPermissions(
                                this@ChangeAgreementActivity,
                                Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES
                            )
                        ) {
                            showIdCardChooseDialog(true)
                        } else {
                            // Builds the notice text from the groups still missing, camera and/or
                            // storage, followed by a closing sentence in both cases.
                            val sb = StringBuilder()
                            if (!EasyPermissions.hasPermissions(
                                    this@ChangeAgreementActivity, Manifest.permission.CAMERA
                                )
                            ) {
                                sb.append("相机：用于拍摄或扫码、协议信息上传以及答题等场景\n")
                            }
                            if (!EasyPermissions.hasPermissions(
                                    this@ChangeAgreementActivity, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES
                                )
                            ) {
                                sb.append("存储权限（又叫媒体与文件，存储空间，音乐与音频照片与视频）：用于图片上传下载、讲义下载、以及答题等场景\n")
                            }
                            sb.append("我们将保护您的信息安全；如果你选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能。")

                            // On the first denial the flag is cleared before asking, so the system
                            // request and the notice run once; every later tap only shows
                            // showPermissionNoticeSetting.
                            if (SpUtils.getIsFirstCameraPhotoPermission()) {
                                SpUtils.putIsFirstCameraPhotoPermission(false)

                                EasyPermissions.requestPermissions(
                                    this@ChangeAgreementActivity, "示例课堂正常运行需要申请部分权限，请允许权限",
                                    Permission.REQUEST_PERMISSION_CODE, Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES
                                )
                                showPermissionNotice("权限申请温馨提示", sb.toString())
                            } else {
                                showPermissionNoticeSetting("权限申请温馨提示", sb.toString())
                            }
                        }
                    } else {
                        if (EasyPermissions.hasPermissions(
                                this@ChangeAgreementActivity,
                                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        ) {
                            showIdCardChooseDialog(true)
                        } else {
                            val sb = StringBuilder()
                            if (!EasyPermissions.hasPermissions(
                                    this@ChangeAgreementActivity, Manifest.permission.CAMERA
                                )
                            ) {
                                sb.append("相机：用于拍摄或扫码、协议信息上传以及答题等场景\n")
                            }
                            if (!EasyPermissions.hasPermissions(
                                    this@ChangeAgreementActivity, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                                )
                            ) {
                                sb.append("存储权限（又叫媒体与文件，存储空间，音乐与音频照片与视频）：用于图片上传下载、讲义下载、以及答题等场景\n")
                            }
                            sb.append("我们将保护您的信息安全；如果你选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能。")

                            if (SpUtils.getIsFirstCameraPhotoPermission()) {
                                SpUtils.putIsFirstCameraPhotoPermission(false)

                                EasyPermissions.requestPermissions(
                                    this@ChangeAgreementActivity, "示例课堂正常运行需要申请部分权限，请允许权限",
                                    Permission.REQUEST_PERMISSION_CODE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                                )
                                showPermissionNotice("权限申请温馨提示", sb.toString())
                            } else {
                                showPermissionNoticeSetting("权限申请温馨提示", sb.toString())
                            }
                        }
                    }
                }

                // Same permission gate as the front image, but opens the source dialog for the
                // back side. It shares the same first-time flag, so one request covers both
                // images.
                binding.ivIdReverseSide.setOnClickListener {
                    if (Build.VERSION.SDK_INT >= 33) {
                        if (EasyPermissions.hasPermissions(
                                this@ChangeAgreementActivity,
                                Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES
                            )
                        ) {
                            showIdCardChooseDialog(false)
                        } else {
                            val sb = StringBuilder()
                            if (!EasyPermissions.hasPermissions(
                                    this@ChangeAgreementActivity, Manifest.permission.CAMERA
                                )
                            ) {
                                sb.append("相机：用于拍摄或扫码、协议信息上传以及答题等场景\n")
                            }
                            if (!EasyPermissions.hasPermissions(
                                    this@ChangeAgreementActivity, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES
                                )
                            ) {
                                sb.append("存储权限（又叫媒体与文件，存储空间，音乐与音频照片与视频）：用于图片上传下载、讲义下载、以及答题等场景\n")
                            }
                            sb.append("我们将保护您的信息安全；如果你选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能。")

                            if (SpUtils.getIsFirstCameraPhotoPermission()) {
                                SpUtils.putIsFirstCameraPhotoPermission(false)

                                EasyPermissions.requestPermissions(
                                    this@ChangeAgreementActivity, "示例课堂正常运行需要申请部分权限，请允许权限",
                                    Permission.REQUEST_PERMISSION_CODE, Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES
                                )
                                showPermissionNotice("权限申请温馨提示", sb.toString())
                            } else {
                                showPermissionNoticeSetting("权限申请温馨提示", sb.toString())
                            }
                        }
                    } else {
                        if (EasyPermissions.hasPermissions(
                                this@ChangeAgreementActivity,
                                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        ) {
                            showIdCardChooseDialog(false)
                        } else {
                            val sb = StringBuilder()
                            if (!EasyPermissions.hasPermissions(
                                    this@ChangeAgreementActivity, Manifest.permission.CAMERA
                                )
                            ) {
                                sb.append("相机：用于拍摄或扫码、协议信息上传以及答题等场景\n")
                            }
                            if (!EasyPermissions.hasPermissions(
                                    this@ChangeAgreementActivity, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                                )
                            ) {
                                sb.append("存储权限（又叫媒体与文件，存储空间，音乐与音频照片与视频）：用于图片上传下载、讲义下载、以及答题等场景\n")
                            }
                            sb.append("我们将保护您的信息安全；如果你选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能。")

                            if (SpUtils.getIsFirstCameraPhotoPermission()) {
                                SpUtils.putIsFirstCameraPhotoPermission(false)

                                EasyPermissions.requestPermissions(
                                    this@ChangeAgreementActivity, "示例课堂正常运行需要申请部分权限，请允许权限",
                                    Permission.REQUEST_PERMISSION_CODE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                                )
                                showPermissionNotice("权限申请温馨提示", sb.toString())
                            } else {
                                showPermissionNoticeSetting("权限申请温馨提示", sb.toString())
                            }
                        }
                    }
                }
            }

            TYPE_EDUCATION -> {
                // Prefills by exact label match; a value that is not one of the eight labels
                // leaves the group unchecked.
                binding.rgEducation.visibility = View.VISIBLE

                when (mPreValue) {
                    "博士" -> binding.rgEducation.check(R.id.rb_education_1)
                    "硕士" -> binding.rgEducation.check(R.id.rb_education_2)
                    "本科" -> binding.rgEducation.check(R.id.rb_education_3)
                    "大专" -> binding.rgEducation.check(R.id.rb_education_4)
                    "中专" -> binding.rgEducation.check(R.id.rb_education_5)
                    "高中" -> binding.rgEducation.check(R.id.rb_education_6)
                    "初中" -> binding.rgEducation.check(R.id.rb_education_7)
                    "其他" -> binding.rgEducation.check(R.id.rb_education_8)
                }

                // With nothing checked, the id is -1, which matches no button, so all eight get
                // the unselected background.
                refreshRadioButtonBg(binding.rgEducation.checkedRadioButtonId)
                binding.rgEducation.setOnCheckedChangeListener { _, checkedId ->
                    refreshRadioButtonBg(checkedId)
                }
            }

            TYPE_SEX -> {
                binding.rgSex.visibility = View.VISIBLE

                // Only the two exact labels are prefilled; the "其他" label and any other value
                // leave both buttons unchecked.
                if (mPreValue == "男") {
                    binding.rgSex.check(R.id.rb_man)
                } else if (mPreValue == "女") {
                    binding.rgSex.check(R.id.rb_woman)
                }

                refreshRadioButtonBg(binding.rgSex.checkedRadioButtonId)
                binding.rgSex.setOnCheckedChangeListener { _, checkedId ->
                    refreshRadioButtonBg(checkedId)
                }
            }
        }
    }

    //圆角显示在线图片
    fun loadRoundImage(context: Context?, cornerRadius: Float, url: String?, imgView: ImageView, listener: ImageLoadAdapter?) {
        // Loads url into imgView as a bitmap with rounded corners of cornerRadius pixels, and
        // reports start and end to listener. A null context does nothing and never calls the
        // listener.
        if (context == null) {
            return
        }

        // asBitmap is needed because the custom target's setResource receives a Bitmap to wrap.
        // Placeholder and error resources of 0 set no drawable, and DiskCacheStrategy.ALL caches
        // both the source and the decoded image.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .dontAnimate()
            .placeholder(0)
            .error(0)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(object : BitmapImageViewTarget(imgView) {
                override fun onLoadStarted(placeholder: Drawable?) {
                    // The super call keeps the target's placeholder handling before the loader
                    // dialog is shown.
                    super.onLoadStarted(placeholder)
                    listener?.onLoadStart()
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // A failed load also calls onLoadFinish so the loader dialog is not left open.
                    super.onLoadFailed(errorDrawable)
                    listener?.onLoadFinish()
                }

                override fun setResource(resource: Bitmap?) {
                    // Overrides the default image setting to wrap the bitmap in a rounded
                    // drawable; without the override the corners would stay square.
                    val roundDrawable = RoundedBitmapDrawableFactory.create(context.resources, resource)
                    roundDrawable.cornerRadius = cornerRadius
                    imgView.setImageDrawable(roundDrawable)
                    listener?.onLoadFinish()
                }
            })
    }

    private fun showIdCardChooseDialog(isFont: Boolean) {
        // Source picker for one side: isFont true means the front side, false means the back side.
        val dialog = Dialog(this@ChangeAgreementActivity, R.style.CustomDialog)
        dialog.window?.setGravity(Gravity.CENTER)
        dialog.setContentView(R.layout.dialog_choose_id_card)
        dialog.show()

        // Permissions are checked again here because they may have changed while the dialog was
        // open. This path uses a separate first-time flag from the image taps, so it can issue its
        // own system request once.
        dialog.findViewById<View?>(R.id.btn_take_photo)?.setOnClickListener {
            if (Build.VERSION.SDK_INT >= 33) {
                if (EasyPermissions.hasPermissions(
                        this@ChangeAgreementActivity,
                        Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES
                    )
                ) {
                    // Closes the dialog before starting the preview; request code 101 is for the
                    // front and 102 for the back, and onActivityResult tells the two apart by
                    // these codes.
                    dialog.dismiss()
                    if (isFont) {
                        IdCardPreviewActivity.startAction(
                            this@ChangeAgreementActivity,
                            101
                        )
                    } else {
                        IdCardPreviewActivity.startAction(
                            this@ChangeAgreementActivity,
                            102
                        )
                    }
                } else {
                    val sb = StringBuilder()
                    if (!EasyPermissions.hasPermissions(
                            this@ChangeAgreementActivity, Manifest.permission.CAMERA
                        )
                    ) {
                        sb.append("相机：用于拍摄或扫码、协议信息上传以及答题等场景\n")
                    }
                    if (!EasyPermissions.hasPermissions(
                            this@ChangeAgreementActivity, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES
                        )
                    ) {
                        sb.append("存储权限（又叫媒体与文件，存储空间，音乐与音频照片与视频）：用于图片上传下载、讲义下载、以及答题等场景\n")
                    }
                    sb.append("我们将保护您的信息安全；如果你选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能。")

                    if (SpUtils.getIsFirstCameraPermission()) {
                        SpUtils.putIsFirstCameraPermission(false)

                        EasyPermissions.requestPermissions(
                            this@ChangeAgreementActivity, "示例课堂正常运行需要申请部分权限，请允许权限",
                            Permission.REQUEST_PERMISSION_CODE, Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES
                        )
                        showPermissionNotice("权限申请温馨提示", sb.toString())
                    } else {
                        showPermissionNoticeSetting("权限申请温馨提示", sb.toString())
                    }
                }
            } else {
                if (EasyPermissions.hasPermissions(
                        this@ChangeAgreementActivity,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA
                    )
                ) {
                    // Same as the API 33 branch but gated on the legacy storage permissions.
                    dialog.dismiss()
                    if (isFont) {
                        IdCardPreviewActivity.startAction(
                            this@ChangeAgreementActivity,
                            101
                        )
                    } else {
                        IdCardPreviewActivity.startAction(
                            this@ChangeAgreementActivity,
                            102
                        )
                    }
                } else {
                    val sb = StringBuilder()
                    if (!EasyPermissions.hasPermissions(
                            this@ChangeAgreementActivity, Manifest.permission.CAMERA
                        )
                    ) {
                        sb.append("相机：用于拍摄或扫码、协议信息上传以及答题等场景\n")
                    }
                    if (!EasyPermissions.hasPermissions(
                            this@ChangeAgreementActivity, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    ) {
                        sb.append("存储权限（又叫媒体与文件，存储空间，音乐与音频照片与视频）：用于图片上传下载、讲义下载、以及答题等场景\n")
                    }
                    sb.append("我们将保护您的信息安全；如果你选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能。")

                    if (SpUtils.getIsFirstCameraPermission()) {
                        SpUtils.putIsFirstCameraPermission(false)

                        EasyPermissions.requestPermissions(
                            this@ChangeAgreementActivity, "示例课堂正常运行需要申请部分权限，请允许权限",
                            Permission.REQUEST_PERMISSION_CODE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                        showPermissionNotice("权限申请温馨提示", sb.toString())
                    } else {
                        showPermissionNoticeSetting("权限申请温馨提示", sb.toString())
                    }
                }
            }
        }

        // The album path does no permission check of its own; it relies on the check made before
        // the dialog opened.
        dialog.findViewById<View?>(R.id.btn_file_select)?.setOnClickListener {
            dialog.dismiss()
            if (isFont) {
                // Limits the picker to one image, so onActivityResult only reads the first
                // selected item.
                ImagePicker.getInstance().setSelectLimit(1)
                startActivityForResult(Intent(this@ChangeAgreementActivity, ImageGridActivity::class.java), REQUEST_CODE_FOR_VIEW_ALBUM_FONT)
            } else {
                ImagePicker.getInstance().setSelectLimit(1)
                startActivityForResult(Intent(this@ChangeAgreementActivity, ImageGridActivity::class.java), REQUEST_CODE_FOR_VIEW_ALBUM_REVERSE)
            }
        }
    }

    /**
     * Gives the selected background to the button whose id matches checkedId and the plain
     * background to the other twelve, across all three groups. This is why each group can share
     * this one method.
     */
    private fun refreshRadioButtonBg(checkedId: Int) {
        if (checkedId == R.id.rb_alipay) binding.rbAlipay.setBackgroundResource(R.drawable.choose_item_bg_selected) else binding.rbAlipay.setBackgroundResource(R.drawable.choose_item_bg)
        if (checkedId == R.id.rb_bank_card) binding.rbBankCard.setBackgroundResource(R.drawable.choose_item_bg_selected) else binding.rbBankCard.setBackgroundResource(R.drawable.choose_item_bg)
        if (checkedId == R.id.rb_origin) binding.rbOrigin.setBackgroundResource(R.drawable.choose_item_bg_selected) else binding.rbOrigin.setBackgroundResource(R.drawable.choose_item_bg)

        if (checkedId == R.id.rb_education_1) binding.rbEducation1.setBackgroundResource(R.drawable.choose_item_bg_selected) else binding.rbEducation1.setBackgroundResource(R.drawable.choose_item_bg)
        if (checkedId == R.id.rb_education_2) binding.rbEducation2.setBackgroundResource(R.drawable.choose_item_bg_selected) else binding.rbEducation2.setBackgroundResource(R.drawable.choose_item_bg)
        if (checkedId == R.id.rb_education_3) binding.rbEducation3.setBackgroundResource(R.drawable.choose_item_bg_selected) else binding.rbEducation3.setBackgroundResource(R.drawable.choose_item_bg)
        if (checkedId == R.id.rb_education_4) binding.rbEducation4.setBackgroundResource(R.drawable.choose_item_bg_selected) else binding.rbEducation4.setBackgroundResource(R.drawable.choose_item_bg)
        if (checkedId == R.id.rb_education_5) binding.rbEducation5.setBackgroundResource(R.drawable.choose_item_bg_selected) else binding.rbEducation5.setBackgroundResource(R.drawable.choose_item_bg)
        if (checkedId == R.id.rb_education_6) binding.rbEducation6.setBackgroundResource(R.drawable.choose_item_bg_selected) else binding.rbEducation6.setBackgroundResource(R.drawable.choose_item_bg)
        if (checkedId == R.id.rb_education_7) binding.rbEducation7.setBackgroundResource(R.drawable.choose_item_bg_selected) else binding.rbEducation7.setBackgroundResource(R.drawable.choose_item_bg)
        if (checkedId == R.id.rb_education_8) binding.rbEducation8.setBackgroundResource(R.drawable.choose_item_bg_selected) else binding.rbEducation8.setBackgroundResource(R.drawable.choose_item_bg)

        if (checkedId == R.id.rb_man) binding.rbMan.setBackgroundResource(R.drawable.choose_item_bg_selected) else binding.rbMan.setBackgroundResource(R.drawable.choose_item_bg)
        if (checkedId == R.id.rb_woman) binding.rbWoman.setBackgroundResource(R.drawable.choose_item_bg_selected) else binding.rbWoman.setBackgroundResource(R.drawable.choose_item_bg)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 1004 comes back for the two album request codes; RESULT_OK with data comes
        // back for the 101/102 camera preview codes.
        if (resultCode == 1004) {
            if (requestCode == REQUEST_CODE_FOR_VIEW_ALBUM_FONT && data != null) {
                // The picker returns its selection as a serialized list under
                // "extra_result_items"; with the limit of one, element 0 is the chosen image.
                val images = data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>
                val imagePath = images[0].path
                Log.e("图片", imagePath!!)
                // The front goes through uploadImage with isFont true, which continues into OCR
                // and the name check before any field changes.
                uploadImage(imagePath, true)
            } else if (requestCode == REQUEST_CODE_FOR_VIEW_ALBUM_REVERSE && data != null) {
                val images = data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>
                val fontImagePath = images[0].path
                // The back is uploaded without OCR; its URL is stored only when the upload returns
                // one.
                uploadImage(fontImagePath!!, false)
            }
        } else if (resultCode == Activity.RESULT_OK && data != null) {
            // The preview screen returns a local photo path, not an uploaded URL, so this path is
            // what gets stored and later returned.
            val imagePath = data.getStringExtra("KEY_PHOTO_PATH")

            when (requestCode) {
                101 -> {
                    loadRoundImage(this@ChangeAgreementActivity, resources.getDimension(R.dimen.x12), imagePath, binding.ivIdFontSide, mImageLoadListener)

                    mName = data.getStringExtra(KEY_NAME).toString()
                    // The ID number is read under the literal key "KEY_ID_CARD_NO", not the
                    // KEY_ID_CARD_N0 constant used for launch and result extras.
                    mIdCardNo = data.getStringExtra("KEY_ID_CARD_NO").toString()
                    mSex = data.getStringExtra(KEY_SEX).toString()

                    // A null path still goes to loadRoundImage, but the stored front value is left
                    // as it was.
                    if (imagePath != null) {
                        mIdCardFontUrl = imagePath
                    }

                    binding.tvFontSideTip.visibility = View.GONE
                }

                102 -> {
                    loadRoundImage(this@ChangeAgreementActivity, resources.getDimension(R.dimen.x12), imagePath, binding.ivIdReverseSide, mImageLoadListener)
                    binding.tvReverseSideTip.visibility = View.GONE

                    if (imagePath != null) {
                        mIdCardReverseUrl = imagePath
                    }
                }
            }
        }
    }

    /**
     * For a URI with an authority, it queries the content resolver through a CursorLoader and
     * reads the DATA column of the first row. For a URI without one, it returns the URI path, or
     * "" when that is null.
     */
    private fun getPicPathInGallery(uri: Uri): String {
        val filePath: String
        if (!TextUtils.isEmpty(uri.authority)) {
            val loader = CursorLoader(this@ChangeAgreementActivity, uri, null, null, null, null)
            // loadInBackground runs the query on the calling thread.
            val cursor = loader.loadInBackground()
            val column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor.moveToFirst()
            filePath = cursor.getString(column_index)
        } else {
            filePath = uri.path ?: ""
        }
        return filePath
    }

    /**
     * Uploads one image file, shrinking it first if needed. The front continues to imageOCR, and
     * the back is kept as soon as the upload returns a URL.
     */
    private fun uploadImage(imagePath: String, isFont: Boolean) {
        // The loader dialog opens here and is stopped on every end state: blank URL, back success,
        // network error, exception, empty path, or at the end of the OCR and check chain for the
        // front.
        LoaderDialog.showLoading(this)

        var mFile = File(imagePath)
        if (!TextUtils.isEmpty(imagePath) && imagePath != "") {
            try {
                // loadBitmap returning null throws at the non-null assertion, which the catch
                // below turns into the failure toast.
                val source: Bitmap = BitmapUtils.loadBitmap(imagePath)!!
                // Scales so the shorter side becomes 1080. For example a 4000x3000 image gives m
                // 3000 and scale 0.36, so the size becomes 1440x1080. An image of 1920x1080 or
                // smaller is uploaded unchanged.
                val m = min(source.height, source.width)
                if (m > 1080) {//最小边大于1080时需要改变图片大小
                    val instrumentScale = 1080F / m
                    val resultBitmap: Bitmap = BitmapUtils.changeBitmapSize(
                        source,
                        (source.width * instrumentScale).toInt(),
                        (source.height * instrumentScale).toInt()
                    )

                    // The resized bitmap is saved over the file at imagePath, so the picked file
                    // itself changes on disk before the upload.
                    mFile = File(imagePath)
                    BitmapUtils.save(resultBitmap, mFile)
                }

                // Multipart POST with a fixed "card" field and the file under "file", using the
                // file's own name.
                OkGo.post<NewUploadImageBean>(Address.UPLOAD_USER_ID_CARD_PIC)
                    .tag(this@ChangeAgreementActivity)
                    .params("card", "idCard")
                    .params("file", mFile, mFile.name)
                    .execute(object :
                        SimpleJsonCallback<NewUploadImageBean, ChangeAgreementActivity?>(this@ChangeAgreementActivity, false) {
                        public override fun onResult(result: NewUploadImageBean) {
                            // A null or blank URL counts as a failure even when the request itself
                            // succeeded.
                            if (result.url.isNullOrBlank()) {
                                LoaderDialog.stopLoading()
                                ToastUtils.showToast("网络错误")
                            } else {
                                if (isFont) {
                                    // The loader stays open for the front, because imageOCR and
                                    // checkImage run next and close it.
                                    imageOCR(result.url)
                                } else {
                                    LoaderDialog.stopLoading()
                                    loadRoundImage(this@ChangeAgreementActivity, resources.getDimension(R.dimen.x12), result.url, binding.ivIdReverseSide, mImageLoadListener)
                                    binding.tvReverseSideTip.visibility = View.GONE
                                    mIdCardReverseUrl = result.url
                                }
                            }
                        }

                        override fun afterError() {
                            LoaderDialog.stopLoading()
                            ToastUtils.showToast("网络错误")
                        }
                    })
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.showLongToast("图片获取失败，请再次尝试")
                LoaderDialog.stopLoading()

                if (Build.VERSION.SDK_INT >= 30 && !Environment.isExternalStorageManager()) {
                    showPermissionNoticeAllFileSetting("权限申请温馨提示", "所有文件访问权限：用于图片上传下载、讲义下载、以及答题等场景\n我们将保护您的信息安全；如果你选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能。")
                }
            }
        } else {
            // An empty path skips both the resize and the upload.
            ToastUtils.showLongToast("图片获取失败，请再次尝试")
            LoaderDialog.stopLoading()
        }
    }

    /**
     * Sends the uploaded front URL for OCR; a successful result with an entity passes its name, ID
     * number and sex on to checkImage together with the same URL.
     */
    private fun imageOCR(imageUrl: String) {
        OkGo.post<PublicBean<IdCardORCBean>>(Address.USER_ID_CARD_IMAGE_OCR)
            .params("imgPath", imageUrl)
            .execute(object :
                SimpleJsonCallback<PublicBean<IdCardORCBean>, ChangeAgreementActivity?>(this@ChangeAgreementActivity, false) {
                override fun onResult(result: PublicBean<IdCardORCBean>) {
                    // Both success and a non-null entity are needed; otherwise the image is
                    // rejected and nothing is stored.
                    if (result.success && result.entity != null) {
                        checkImage(result.entity.name, result.entity.idcardno, result.entity.sex, imageUrl)
                    } else {
                        LoaderDialog.stopLoading()
                        ToastUtils.showToast("图片校验失败，请重新上传")
                    }
                }

                override fun afterError() {
                    LoaderDialog.stopLoading()
                    ToastUtils.showToast("网络错误")
                }
            })
    }

    /**
     * Checks the OCR name and ID number with the server. Only when that check succeeds does it
     * show the front image and store the name, ID number, sex and URL.
     */
    private fun checkImage(name: String, idCardNo: String, sex: String, imageUrl: String) {
        OkGo.post<PublicBean<Any>>(Address.USER_ID_CARD_IMAGE_CHECK)
            .params("name", name)
            .params("cardNo", idCardNo)
            .execute(object : SimpleJsonCallback<PublicBean<Any>, ChangeAgreementActivity?>(this@ChangeAgreementActivity, false) {
                public override fun onResult(result: PublicBean<Any>) {
                    // On failure no field changes, so a front that was accepted earlier is kept,
                    // and a blocking dialog explains the refusal.
                    if (result.success) {
                        LoaderDialog.stopLoading()
                        loadRoundImage(this@ChangeAgreementActivity, resources.getDimension(R.dimen.x12), imageUrl, binding.ivIdFontSide, mImageLoadListener)

                        mName = name
                        mIdCardNo = idCardNo
                        mSex = sex

                        mIdCardFontUrl = imageUrl

                        binding.tvFontSideTip.visibility = View.GONE
                    } else {
                        LoaderDialog.stopLoading()
                        showErrorTip("实名认证不通过，请联系销售人员处理！")
                    }
                }

                override fun afterError() {
                    LoaderDialog.stopLoading()
                    ToastUtils.showToast("网络错误")
                }
            })
    }

    private fun showErrorTip(errorMsg: String) {
        // Plain dialog with one dismiss button and no callback.
        AlertDialog.Builder(this@ChangeAgreementActivity)
            .setTitle("提示")
            .setMessage(errorMsg)
            .setNegativeButton("我知道了", null)
            .show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hides the notice from showPermissionNotice once the system dialog returns, whether or
        // not the permissions were granted.
        hidePermissionNotice()
    }

    fun showPermissionNoticeAllFileSetting(title: String?, content: String?) {
        // Cannot be cancelled, so the user has to choose go or cancel.
        val dialog = BaseTipDialog(this@ChangeAgreementActivity, 2)
        dialog.setCancelable(false)
        dialog.show()
        dialog.setTitle(title)
        dialog.setGoTxt("去设置")
        // content must not be null; a null value throws at the assertion.
        dialog.setCon(content!!)
        dialog.setOnBtnClickListener(object : BaseTipDialog.OnBtnClickListener {
            override fun go() {
                // Opens the system all-files access screen for this package, then finishes this
                // activity without setting a result. The dialog is dismissed in every case.
                if (Build.VERSION.SDK_INT >= 30 && !Environment.isExternalStorageManager()) {
                    val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                    intent.setData(Uri.parse("package:$packageName"))
                    startActivityForResult(intent, 10003)
                    this@ChangeAgreementActivity.finish()
                }
                dialog.dismiss()
            }

            override fun cancel() {
                dialog.dismiss()
            }
        })
    }

    companion object {
        /**
         * Album request codes; onActivityResult matches them only when the result code is 1004.
         */
        const val REQUEST_CODE_FOR_VIEW_ALBUM_FONT = 10001
        const val REQUEST_CODE_FOR_VIEW_ALBUM_REVERSE = 10002

        const val KEY_TITLE = "KEY_TITLE"
        const val KEY_TYPE = "KEY_TYPE"
        const val KEY_PRE_VALUE = "KEY_PRE_VALUE"
        /**
         * Result key for the edited value; its format depends on the type, as built in the submit
         * listener.
         */
        const val KEY_CUR_VALUE = "KEY_CUR_VALUE"
        const val KEY_NAME = "KEY_NAME"
        /**
         * Key for the ID number, used both in the launch extras and in the result.
         */
        const val KEY_ID_CARD_N0 = "KEY_ID_CARD_N0"
        const val KEY_SEX = "KEY_SEX"

        /**
         * Type codes select the controls shown in initData and the checks made in the submit
         * listener. An unknown code shows only the title and returns an empty result.
         */
        const val TYPE_STRING = 1
        const val TYPE_NUMBER = 2
        const val TYPE_PHONE = 3
        const val TYPE_SCORE = 4
        const val TYPE_RANK = 5
        const val TYPE_REFUND_TYPE = 6
        const val TYPE_ID_CARD = 7
        const val TYPE_EDUCATION = 8
        const val TYPE_SEX = 9

        /**
         * Launches the editor for a result under requestCode. A null context does nothing, and a
         * null preValue is read as empty in initData.
         */
        fun startAction(context: Activity?, title: String, type: Int, preValue: String?, requestCode: Int) {
            if (context == null) return
            val intent = Intent(context, ChangeAgreementActivity::class.java)
            intent.putExtra(KEY_TITLE, title)
            intent.putExtra(KEY_TYPE, type)
            intent.putExtra(KEY_PRE_VALUE, preValue)
            context?.startActivityForResult(intent, requestCode)
        }

        /**
         * Launch variant for the ID-card type. It also passes name, ID number and sex, which
         * initData reads only when preValue has two comma-separated parts.
         */
        fun startAction(context: Activity?, title: String, type: Int, preValue: String?, name: String?, idCardNo: String?, sex: String?, requestCode: Int) {
            if (context == null) return
            val intent = Intent(context, ChangeAgreementActivity::class.java)
            intent.putExtra(KEY_TITLE, title)
            intent.putExtra(KEY_TYPE, type)
            intent.putExtra(KEY_PRE_VALUE, preValue)
            intent.putExtra(KEY_NAME, name)
            intent.putExtra(KEY_ID_CARD_N0, idCardNo)
            intent.putExtra(KEY_SEX, sex)
            context?.startActivityForResult(intent, requestCode)
        }
    }
}
